/*
 * Mutable request body of eight string fields, operation, command, stationno, macid, cardNo,
 * socketId, type and usemoney, each with a plain getter and setter.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

public class RechargeHomeRequest {

    /**
     * Every field starts null and nothing here requires any of them, so the caller decides which
     * ones to set for a given operation.
     */
    private String operation;
    private String command;
    private String stationno;
    private String macid;
    private String cardNo;
    private String socketId;
    private String type;
    /**
     * The amount is kept as text with no parsing or range check, so a value such as "2.50" stays
     * exactly as the caller wrote it.
     */
    private String usemoney;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getStationno() {
        return stationno;
    }

    public void setStationno(String stationno) {
        this.stationno = stationno;
    }

    public String getMacid() {
        return macid;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getSocketId() {
        return socketId;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsemoney() {
        return usemoney;
    }

    public void setUsemoney(String usemoney) {
        this.usemoney = usemoney;
    }
}
