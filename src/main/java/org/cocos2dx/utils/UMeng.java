package org.cocos2dx.utils;

import com.umeng.analytics.game.UMGameAgent;

/**
 * These are thin static wrappers around UMGameAgent, so they can be called by name through the Lua
 * bridge.
 */
public class UMeng{
    //umeng analytics
    public static void umengStartLevel(String level)
    {
        UMGameAgent.startLevel(level);
    }
    
    public static void umengFailLevel(String level)
    {
        UMGameAgent.failLevel(level);
    }
    
    public static void umengFinishLevel(String level)
    {
        UMGameAgent.finishLevel(level);
    }
    
    /** 充值虚拟币
     * @param cash 实际花费金额
     * @param coin 虚拟币数量
     * @param source 消费渠道
     */
    public static void umengPayForCoin(float cash, float coin, int source)
    {
        // This is the coin overload of pay. It records real money spent for virtual currency.
        UMGameAgent. pay(cash, coin, source);
        System.out.println("umengPayForCoin....");
    }
    /** 购买道具
     * @param cash 实际花费金额
     * @param item 道具名
     * @param amount 道具数量
     * @param price 道具单价
     * @param source 消费渠道 
    */
    public static void umengPayForItem(float cash, String item, int amount,
            float price, int source)
    {
        // This is the item overload of pay. Cash is the real money spent, and price is per unit.
        UMGameAgent.pay(cash, item, amount, price, source);
        System.out.println("umengPayForItem....");
    }
    
    /**
     * 虚拟币购买游戏中的道具调用此接口
     * @param item 道具名
     * @param amount 道具数量
     * @param price 道具单价
     */
    public static void umengBuy(String item, int amount, float price)
    {
        // buy and use record spending of virtual currency, not real money.
        UMGameAgent.buy(item, amount, price);
    }
    /** 使用虚拟币调用此接口
     * @param item 道具名
     * @param amount 道具数量
     * @param price 道具单价
     */
    public static void umengUse(String item, int amount, float price)
    {
        UMGameAgent.use(item, amount, price);
    }
    
    /**赠送虚拟币
     * @param coin 虚拟币数量
     * @param source 赠送渠道
     */
    public static void umengBonus( int coin, int source)
    {
        UMGameAgent.bonus(coin, source);
    }

    public static void umengSignIn(String str)
    {
        UMGameAgent.onProfileSignIn(str);
        System.out.println("umengSignIn....");
    }
    
    public static void umengSignOff(String str)
    {
        // The argument is not passed on; onProfileSignOff takes no parameters.
        UMGameAgent.onProfileSignOff();
        System.out.println("umengSignOff....");
    }
    
    public static void umengSetPlayerLevel(int level)
    {
        // The value is handed to UMGameAgent unchanged, with no range check here.
        UMGameAgent.setPlayerLevel(level);
        System.out.println("umengSetPlayerLevel....");
    }
}
