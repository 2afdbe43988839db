/*
 * Plain data holder for one credit record row, with a nested holder for the detail fields that
 * STY_CreditRecordSecond copies into a list node.
 */
package com.dalrizo.mecomponent.sty_model;

public class STY_CreditRecord {
    public String  creditRecordName;
    public String  creditRecordTime;
    public String  creditRecordCode;
    public String  creditRecordBalanceSign;

    public  static class STY_CreditRecordSecondNode{

        public String secondNodeOrderNO;

        public String secondNodeStatus;

        public String BalanceValidity;

        public String balanceSign;
    }
}
