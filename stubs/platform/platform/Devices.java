// Part of the stand-in for the app's servers: water and electricity meters, parking, EV charging and face collection.
package platform;

import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

public class Devices {

    private final PlatformServer server;

    private Devices(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        Devices d = new Devices(server);
        server.route(UrlStore.Smart.Meterplat.queryMeterViewData, d::meterView);
        server.route(UrlStore.Smart.Meterplat.queryRechargeParam, d::rechargeParam);
        server.route(UrlStore.Smart.Meterplat.meterRecharge, d::meterRecharge);
        server.route(UrlStore.Smart.Meterplat.queryRechargeRecordData, d::rechargeRecords);
        server.route(UrlStore.Smart.Meterplat.queryMeterUseRecord, d::useRecords);
        server.route(UrlStore.Smart.Meterplat.queryMeterUseDetail, d::useDetail);

        server.route(UrlStore.Smart.Car.queryCloudCardMains, d::cloudCards);
        server.route(UrlStore.Smart.Car.getQrcodeData, d::parkQrcode);
        server.route(UrlStore.Smart.Car.getCarLTFee, d::parkFee);
        server.route(UrlStore.Smart.Car.saveDealRecordAndPay, d::parkPay);
        // The park and payment records and the car parks are asked for on hosts the code names itself.
        server.route("https://parking.example/parkplat/cloudParking/app/queryParkingRecords", d::parkRecords);
        server.route("https://parking.example/parkplat/cloudParking/app/queryParkingDealRecords", d::parkDeals);
        server.route("http://park.example/parkplat/cloudParking/app/queryParkingAreas", d::parkYards);
        String wy = "http://wy.platform.example/netPark/appManagement/";
        server.route(wy + "queryCardList.dd", d::cardList);
        server.route(wy + "queryCardById.dd", d::cardDetail);
        server.route(wy + "deleteCardById.dd", d::deleteCard);
        server.route(wy + "getEndDate.dd", d::cardEndDate);
        server.route(wy + "queryCardTypeByYardId.dd", d::cardTypes);
        server.route(wy + "saveCardByApp.dd", d::saveCard);
        server.route(wy + "fileupload.dd", d::cardPhotos);
        server.route("http://wy.platform.example/" + UrlStore.Smart.Car.wyMobilePay, d::cardPay);
        server.route(UrlStore.Smart.RechargeNew.findCardById, d::chargeCardOfUser);
        server.route(UrlStore.Smart.RechargeNew.queryCardInfo, d::chargeCardInfo);
        server.route(UrlStore.Smart.RechargeNew.queryHouseIdByCodeId, d::socketOfCode);
        server.route(UrlStore.Smart.RechargeNew.findClubCard, d::clubCard);
        server.route(UrlStore.Smart.RechargeNew.querySocketInfo, d::socketInfo);
        server.route(UrlStore.Smart.RechargeNew.getSocketInfo, d::socketInfo);
        server.route(UrlStore.Smart.RechargeNew.zscanServsfkjPowerapp, d::feeRule);
        server.route(UrlStore.Smart.RechargeNew.chargeOperation, d::chargeOperation);
        server.route(UrlStore.Smart.RechargeNew.getRechargeRecord, req -> d.chargeRows(req, "chargeTopUps"));
        server.route(UrlStore.Smart.RechargeNew.getChargeRecord, req -> d.chargeRows(req, "chargeRecords"));
        server.route(UrlStore.Smart.FaceCollect.queryAppFaceInfo, req -> d.faces(req, true));
        server.route(UrlStore.Smart.FaceCollect.queryAppOtherFaceInfo, req -> d.faces(req, false));
        server.route(UrlStore.Smart.FaceCollect.saveFaceByApp, d::saveFace);
        server.route(UrlStore.Smart.FaceCollect.updateFacePhoto, d::updateFacePhoto);
        server.route(UrlStore.Smart.FaceCollect.updatePowerByApp, d::updateFacePower);
        server.route(UrlStore.Smart.FaceCollect.deleteFaceByApp, d::deleteFace);
        // A card waiting for payment may be paid within 24 hours of its update.
        for (JsonElement e : server.filter("parkCards", "type", "1")) {
            e.getAsJsonObject().addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() - 3600 * 1000)));
        }
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<String> split(String csv) {
        return csv == null || csv.isEmpty() ? new ArrayList<String>() : Arrays.asList(csv.split(","));
    }

    /** The houseIds of the houses the user is a member of. */
    private Set<String> houseIdsOf(JsonObject user) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : server.table("homes")) {
            JsonObject home = e.getAsJsonObject();
            for (JsonElement member : home.getAsJsonArray("memberIds")) {
                if (member.getAsString().equals(user.get("userId").getAsString())) {
                    out.add(home.get("houseId").getAsString());
                }
            }
        }
        return out;
    }

    /** Pages a list: {@code [rows of the page, pageCount]}. */
    static JsonArray page(JsonArray rows, Req req, JsonObject parms) {
        int size = req.param("pageSize") == null ? 20 : Integer.parseInt(req.param("pageSize"));
        int index = req.param("pageIndex") == null ? 1 : Integer.parseInt(req.param("pageIndex"));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            out.add(rows.get(i));
        }
        parms.addProperty("pageIndex", index);
        parms.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        return out;
    }

    // ---- water and electricity meters ----

    /** The user's meter: an unknown id, or one of another house, is refused. */
    private JsonObject meter(JsonObject user, String meterId) throws Refused {
        JsonObject meter = server.find("meters", "meterId", meterId);
        if (meter == null || !houseIdsOf(user).contains(meter.get("houseId").getAsString())) {
            throw new Refused("未找到该表");
        }
        return meter;
    }

    /** Per meter type a summary of the user's meters in the given "propertyId==wycompanyId" list. */
    private Object meterView(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        List<String> properties = split(req.need("propertyIds"));
        Set<String> houses = houseIdsOf(user);
        List<Object> data = new ArrayList<>();
        for (int type = 0; type < 2; type++) {
            JsonArray list = new JsonArray();
            double balance = 0, margin = 0, today = 0, todayMoney = 0, month = 0, monthMoney = 0;
            String readTime = "";
            for (JsonElement e : server.filter("meters", "meterType", String.valueOf(type))) {
                JsonObject m = e.getAsJsonObject();
                if (!properties.contains(m.get("propertyId").getAsString()) || !houses.contains(m.get("houseId").getAsString())) {
                    continue;
                }
                list.add(m);
                balance += m.get("deviceBalance").getAsDouble();
                margin += m.get("deviceMargin").getAsDouble();
                today += m.get("theDosage").getAsDouble();
                todayMoney += m.get("theMoney").getAsDouble();
                month += m.get("monthDosage").getAsDouble();
                monthMoney += m.get("monthAmount").getAsDouble();
                readTime = m.get("readTime").getAsString();
            }
            if (list.size() == 0) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("meterType", type);
            bean.put("meterNum", list.size());
            bean.put("detailList", list);
            bean.put("readTime", readTime);
            bean.put("theBalance", round2(balance));
            bean.put("todayDosage", round2(today));
            bean.put("todayMoney", round2(todayMoney));
            bean.put("monthDosage", round2(month));
            bean.put("monthMoney", round2(monthMoney));
            bean.put("theMargin", round2(margin));
            bean.put("showSumMoney", 0);
            data.add(bean);
        }
        if (data.isEmpty()) {
            throw new Refused("暂无水电表");
        }
        return ok(data);
    }

    private JsonArray unpaidBills(String meterId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.filter("meterBills", "meterId", meterId)) {
            if (!e.getAsJsonObject().get("paid").getAsBoolean()) {
                out.add(e);
            }
        }
        return out;
    }

    /** Electric meters: the top-up amounts; water meters: the unpaid bills. */
    private Object rechargeParam(Req req) throws Refused {
        JsonObject meter = meter(Accounts.user(server, req), req.need("meterId"));
        if (!meter.get("meterType").getAsString().equals(req.need("meterType"))) {
            throw new Refused("表类型有误");
        }
        JsonObject data = new JsonObject();
        if (meter.get("meterType").getAsInt() == 0) {
            data.addProperty("goodsDestial", "电费充值");
            data.addProperty("balance", String.valueOf(meter.get("deviceBalance").getAsDouble()));
            data.add("data", server.table("meterRechargeOptions").deepCopy());
        } else {
            JsonArray bills = unpaidBills(meter.get("meterId").getAsString()).deepCopy();
            double sum = 0;
            for (JsonElement bill : bills) {
                // All unpaid bills come ticked: sumWsAmount is their total.
                bill.getAsJsonObject().addProperty("choose", true);
                sum += bill.getAsJsonObject().get("wsAmount").getAsDouble();
            }
            data.addProperty("goodsDestial", "水费缴费");
            data.addProperty("sumWsAmount", round2(sum));
            data.add("data", bills);
        }
        return ok(data);
    }

    /**
     * A top-up or a water bill payment: checks the amounts and records an unpaid order. Balance
     * payments are answered unpaid; other ways get an order for their (stand-in) payment SDK.
     */
    private Object meterRecharge(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonObject meter = meter(user, req.need("meterId"));
        double pay = Double.parseDouble(req.need("payMoney"));
        JsonObject order = new JsonObject();
        if (meter.get("meterType").getAsInt() == 0) {
            boolean offered = false;
            for (JsonElement e : server.table("meterRechargeOptions")) {
                JsonObject option = e.getAsJsonObject();
                offered |= option.get("actualMoney").getAsDouble() == pay
                        && String.valueOf(option.get("money").getAsInt()).equals(req.param("originalMoney"));
            }
            if (!offered) {
                throw new Refused("充值金额有误");
            }
            order.addProperty("money", req.param("originalMoney"));
        } else {
            double sum = 0;
            JsonArray cycles = new JsonArray();
            for (String billId : split(req.need("billingreceivablesId"))) {
                JsonObject bill = server.find("meterBills", "billId", billId);
                if (bill == null || !bill.get("meterId").equals(meter.get("meterId")) || bill.get("paid").getAsBoolean()) {
                    throw new Refused("账单不存在或已缴费");
                }
                sum += bill.get("wsAmount").getAsDouble();
                JsonObject cycle = new JsonObject();
                cycle.addProperty("billId", billId);
                cycle.addProperty("startTime", bill.get("startDate").getAsString());
                cycle.addProperty("endTime", bill.get("endDate").getAsString());
                cycle.addProperty("trueMoney", bill.get("wsAmount").getAsString());
                cycles.add(cycle);
            }
            if (round2(sum) != round2(pay)) {
                throw new Refused("缴费金额有误");
            }
            order.addProperty("money", String.valueOf(round2(sum)));
            order.add("cycles", cycles);
        }
        String tradingNo = "M" + server.newId();
        order.addProperty("tradingNo", tradingNo);
        order.addProperty("meterId", meter.get("meterId").getAsString());
        order.addProperty("meterNo", meter.get("meterNo").getAsString());
        order.addProperty("type", meter.get("meterType").getAsInt());
        order.addProperty("trueMoney", String.valueOf(round2(pay)));
        order.addProperty("payScence", 1);
        order.addProperty("payTypeName", "8".equals(req.param("userPayType")) ? "余额" : "7".equals(req.param("userPayType")) ? "支付宝" : "微信");
        order.addProperty("payPeople", user.get("userName").getAsString());
        order.addProperty("paid", false);
        server.table("meterOrders").add(order);
        return unpaidAnswer(server, req, order, tradingNo);
    }

    /**
     * The answer to a payment request: unpaid, as no payment can be made here. The order is kept
     * under its pay number, so that the portal's order-state check sees it once it is marked paid.
     */
    static Object unpaidAnswer(PlatformServer server, Req req, JsonObject order, String orderNo) throws Refused {
        if ("8".equals(req.param("userPayType"))) {
            throw new Refused("订单未支付");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("prepayid", orderNo);
        payment.add("order", order);
        server.table("portalOrders").add(payment);
        Map<String, Object> data = new LinkedHashMap<>();
        if ("7".equals(req.param("userPayType"))) {
            data.put("aliPayResult", "out_trade_no=" + orderNo);
        } else {
            data.put("appid", "wx-platform");
            data.put("partnerid", "platform");
            data.put("prepayid", orderNo);
            data.put("packageX", "Sign=WXPay");
            data.put("noncestr", orderNo);
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", orderNo);
        }
        return ok(data);
    }

    /** For tests only: marks a meter order paid, as the payment's notice would. */
    public static void markMeterOrderPaid(PlatformServer server, String tradingNo) {
        JsonObject order = server.find("meterOrders", "tradingNo", tradingNo);
        order.addProperty("paid", true);
        order.addProperty("createTime", now());
        JsonObject meter = server.find("meters", "meterId", order.get("meterId").getAsString());
        if (order.get("type").getAsInt() == 0) {
            double money = Double.parseDouble(order.get("money").getAsString());
            meter.addProperty("deviceBalance", round2(meter.get("deviceBalance").getAsDouble() + money));
            meter.addProperty("deviceMargin", (int) (meter.get("deviceMargin").getAsDouble() + money / meter.get("price").getAsDouble()));
        } else {
            for (JsonElement cycle : order.getAsJsonArray("cycles")) {
                server.find("meterBills", "billId", cycle.getAsJsonObject().get("billId").getAsString()).addProperty("paid", true);
            }
        }
    }

    private Object rechargeRecords(Req req) throws Refused {
        Accounts.user(server, req);
        List<String> meterIds = split(req.param("meterIds"));
        JsonArray rows = new JsonArray();
        double sum = 0;
        for (JsonElement e : server.filter("meterOrders", "type", req.need("meterType"))) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("paid").getAsBoolean() && meterIds.contains(order.get("meterId").getAsString())) {
                rows.add(order);
                sum += Double.parseDouble(order.get("trueMoney").getAsString());
            }
        }
        JsonObject parms = new JsonObject();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", page(rows, req, parms));
        data.put("sumMoney", String.valueOf(round2(sum)));
        Map<String, Object> out = ok(data);
        out.put("parms", parms);
        return out;
    }

    /** Month by month use of the given meters, from their readings. */
    private Object useRecords(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        String type = req.need("meterType");
        JsonArray rows = new JsonArray();
        double sumDosage = 0, sumAmount = 0;
        for (String meterId : split(req.need("meterIds"))) {
            JsonObject meter = meter(user, meterId);
            double price = meter.get("price").getAsDouble();
            Map<String, Double> months = new LinkedHashMap<>();
            for (JsonElement e : server.filter("meterReadings", "meterId", meterId)) {
                String month = e.getAsJsonObject().get("date").getAsString().substring(0, 7);
                months.put(month, (months.containsKey(month) ? months.get(month) : 0) + e.getAsJsonObject().get("dosage").getAsDouble());
            }
            for (Map.Entry<String, Double> month : months.entrySet()) {
                double dosage = round2(month.getValue());
                String money = String.valueOf(round2(dosage * price));
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("meterId", meterId);
                row.addProperty("meterNo", meter.get("meterNo").getAsString());
                row.addProperty("price", String.valueOf(price));
                row.addProperty("startDate", month.getKey() + "-01");
                row.addProperty("endDate", month.getKey() + "-31");
                row.addProperty("useDosage", String.valueOf(dosage));
                row.addProperty("useMoney", money);
                row.addProperty("thisyl", String.valueOf(dosage));
                row.addProperty("amountReceivable", money);
                rows.add(row);
                sumDosage += dosage;
                sumAmount += dosage * price;
            }
        }
        JsonObject parms = new JsonObject();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sumDosage", String.valueOf(round2(sumDosage)));
        data.put("sumAmount", String.valueOf(round2(sumAmount)));
        data.put("data", page(rows, req, parms));
        Map<String, Object> out = ok(data);
        out.put("parms", parms);
        return out;
    }

    /** Day by day use of one meter between two dates. */
    private Object useDetail(Req req) throws Refused {
        JsonObject meter = meter(Accounts.user(server, req), req.need("meterId"));
        String start = req.need("startDate"), end = req.need("endDate");
        double price = req.param("price") != null ? Double.parseDouble(req.param("price")) : meter.get("price").getAsDouble();
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.filter("meterReadings", "meterId", meter.get("meterId").getAsString())) {
            JsonObject reading = e.getAsJsonObject();
            String date = reading.get("date").getAsString();
            if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                JsonObject row = new JsonObject();
                row.addProperty("nowDate", date);
                row.addProperty("theDosage", reading.get("dosage").getAsString());
                row.addProperty("deductionAmount", String.valueOf(round2(reading.get("dosage").getAsDouble() * price)));
                rows.add(row);
            }
        }
        JsonObject parms = new JsonObject();
        Map<String, Object> out = ok(page(rows, req, parms));
        out.put("parms", parms);
        return out;
    }

    // ---- parking ----

    private Object cloudCards(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : server.filter("parkCards", "mobileNo", user.get("phone").getAsString())) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("type").getAsInt() == 0) {
                long days = (parseDate(card.get("loseTime").getAsString()) - System.currentTimeMillis()) / 86400000L + 1;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("vehicleNo", card.getAsJsonArray("carList").get(0).getAsJsonObject().get("carNo").getAsString());
                row.put("days", String.valueOf(days));
                out.add(row);
            }
        }
        return ok(out);
    }

    static long parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date);
        }
    }

    private Object parkQrcode(Req req) throws Refused {
        JsonObject code = server.find("parkQrcodes", "codeId", req.need("codeId"));
        return ok(code == null ? null : code);
    }

    /** The fee of a parked car, quoted under a new order id that the payment names. */
    private JsonObject quote(JsonObject car, JsonObject yard) {
        int minutes = car.get("parkMinutes").getAsInt();
        int total = (int) Math.ceil(minutes / 60.0) * yard.get("hourPrice").getAsInt();
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String orderId = "P" + server.newId();
        JsonObject row = new JsonObject();
        row.addProperty("car_number", car.get("car_number").getAsString());
        row.addProperty("total", String.valueOf(total));
        row.addProperty("free_out_time", yard.get("freeOutTime").getAsString());
        row.addProperty("inTime", format.format(new Date(now - minutes * 60000L)));
        row.addProperty("parkTime", minutes / 60 + "小时" + minutes % 60 + "分钟");
        row.addProperty("pic", car.get("pic").getAsString());
        row.addProperty("wyCompanyId", yard.get("wyCompanyId").getAsString());
        row.addProperty("houseId", yard.getAsJsonArray("houseIds").get(0).getAsString());
        row.addProperty("time", String.valueOf(minutes));
        row.addProperty("order_id", orderId);
        row.addProperty("query_order_no", orderId);
        row.addProperty("query_time", format.format(new Date(now)));
        row.addProperty("areaId", yard.get("areaId").getAsString());
        row.addProperty("areaName", yard.get("yardName").getAsString());
        row.addProperty("stateX", 1);
        row.addProperty("errmsg", "");
        server.table("parkQuotes").add(row);
        return row;
    }

    /**
     * Prepay (type "0"): the plate's stays in the code's car park, or without a code in the car parks
     * of the user's houses; exit (type "1"): the car at the code's exit.
     */
    private Object parkFee(Req req) throws Refused {
        Accounts.user(server, req);
        JsonArray out = new JsonArray();
        boolean atExit = "1".equals(req.need("type"));
        List<String> houses = split(req.param("houseId"));
        for (JsonElement e : server.table("parkedCars")) {
            JsonObject car = e.getAsJsonObject();
            JsonObject yard = server.find("parkYards", "areaId", car.get("areaId").getAsString());
            boolean match;
            if (atExit) {
                match = car.get("areaId").getAsString().equals(req.param("areaId"))
                        && car.get("exitChannel").getAsString().equals(req.param("out_channel_id"));
            } else {
                String area = req.param("areaId");
                boolean served = false;
                if (area != null && !area.isEmpty()) {
                    served = car.get("areaId").getAsString().equals(area);
                } else {
                    for (JsonElement house : yard.getAsJsonArray("houseIds")) {
                        served |= houses.contains(house.getAsString());
                    }
                }
                match = served && car.get("car_number").getAsString().equals(req.need("car_number"));
            }
            if (match) {
                out.add(quote(car, yard));
            }
        }
        return ok(out);
    }

    private Object parkPay(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonObject quote = server.find("parkQuotes", "order_id", req.need("order_id"));
        if (quote == null || !quote.get("total").getAsString().equals(req.need("total"))) {
            throw new Refused("停车费用有误，请重新查询");
        }
        JsonObject deal = new JsonObject();
        deal.addProperty("orderId", quote.get("order_id").getAsString());
        deal.addProperty("userId", user.get("userId").getAsString());
        deal.addProperty("vehicleNo", quote.get("car_number").getAsString());
        deal.addProperty("dealMoney", quote.get("total").getAsString());
        deal.addProperty("dealSign", "1".equals(req.param("type")) ? 3 : 2);
        deal.addProperty("dealTime", now());
        deal.addProperty("paid", false);
        server.table("parkDeals").add(deal);
        return unpaidAnswer(server, req, deal, quote.get("order_id").getAsString());
    }

    /** For tests only: marks a parking payment paid. */
    public static void markParkDealPaid(PlatformServer server, String orderId) {
        server.find("parkDeals", "orderId", orderId).addProperty("paid", true);
    }

    private Object parkRecords(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        return ok(page(server.filter("parkRecords", "mobile", user.get("phone").getAsString()), req, new JsonObject()));
    }

    private Object parkDeals(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.filter("parkDeals", "userId", user.get("userId").getAsString())) {
            if (e.getAsJsonObject().get("paid").getAsBoolean()) {
                rows.add(e);
            }
        }
        return ok(page(rows, req, new JsonObject()));
    }

    private Object parkYards(Req req) throws Refused {
        Accounts.user(server, req);
        String houseId = req.need("houseId");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("parkYards")) {
            for (JsonElement house : e.getAsJsonObject().getAsJsonArray("houseIds")) {
                if (house.getAsString().equals(houseId)) {
                    out.add(e);
                }
            }
        }
        return ok(out);
    }

    /** A monthly card of the user. */
    private JsonObject card(JsonObject user, String cardId) throws Refused {
        JsonObject card = server.find("parkCards", "id", cardId);
        if (card == null || !card.get("mobileNo").getAsString().equals(user.get("phone").getAsString())) {
            throw new Refused("月卡不存在");
        }
        return card;
    }

    private Object cardList(Req req) throws Refused {
        Accounts.user(server, req);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.filter("parkCards", "mobileNo", req.need("mobileNo"))) {
            JsonObject card = e.getAsJsonObject();
            if (!card.get("wyUrl").getAsString().equals(req.param("wyUrl"))) {
                continue;
            }
            JsonObject row = card.deepCopy();
            JsonArray cars = card.getAsJsonArray("carList");
            row.addProperty("carNo", cars.get(0).getAsJsonObject().get("carNo").getAsString());
            row.addProperty("carNum", cars.size());
            row.addProperty("endDate", card.get("loseTime").getAsString());
            out.add(row);
        }
        return ok(out);
    }

    private Object cardDetail(Req req) throws Refused {
        Map<String, Object> out = ok(card(Accounts.user(server, req), req.need("cardId")));
        out.put("time", now());
        return out;
    }

    private Object deleteCard(Req req) throws Refused {
        JsonObject card = card(Accounts.user(server, req), req.need("cardId"));
        if (card.get("type").getAsInt() == 0) {
            throw new Refused("生效中的月卡不能删除");
        }
        server.table("parkCards").remove(card);
        return ok("删除成功");
    }

    /** The last day of a period of months that starts on startDate. */
    static String endDate(String startDate, int months) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(parseDate(startDate));
        calendar.add(java.util.Calendar.MONTH, months);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private static int months(Req req) throws Refused {
        int months = Integer.parseInt(req.need("number"));
        if (months <= 0) {
            throw new Refused("请输入正确的开通月数");
        }
        return months;
    }

    private Object cardEndDate(Req req) throws Refused {
        return ok(endDate(req.need("startDate"), months(req)));
    }

    private Object cardTypes(Req req) throws Refused {
        return ok(server.filter("parkCardTypes", "yardId", req.need("yardId")));
    }

    /**
     * Renews or re-applies a card (cardId given, waiting for payment) or applies for a new one
     * (waiting for the property's check). The price and the end date are checked.
     */
    private Object saveCard(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        int months = months(req);
        String takeTime = req.need("takeTime");
        // A card in effect is renewed from its end; any other period starts on takeTime.
        JsonObject renewed = req.param("cardId") == null ? null : server.find("parkCards", "id", req.param("cardId"));
        String from = renewed != null && renewed.get("type").getAsInt() == 0 ? renewed.get("loseTime").getAsString() : takeTime;
        if (!endDate(from, months).equals(req.need("loseTime"))) {
            throw new Refused("结束日期有误");
        }
        JsonObject card;
        if (req.param("cardId") != null && !req.param("cardId").isEmpty() && server.find("parkCards", "id", req.param("cardId")).get("type").getAsInt() != 3) {
            card = card(user, req.param("cardId"));
            if (Double.parseDouble(req.need("totalamount")) != months * card.get("price").getAsDouble() * card.get("parkNum").getAsInt()) {
                throw new Refused("月卡金额有误");
            }
            card.addProperty("type", 1);
            card.addProperty("billId", "pb" + server.newId());
        } else {
            JsonObject type = server.find("parkCardTypes", "id", req.need("cardTypeId"));
            if (type == null || !type.get("yardId").getAsString().equals(req.need("yardId"))) {
                throw new Refused("月卡类型不存在");
            }
            double price = type.get("price").getAsDouble();
            if (Double.parseDouble(req.need("totalamount")) != months * price) {
                throw new Refused("月卡金额有误");
            }
            card = req.param("cardId") == null || req.param("cardId").isEmpty() ? null : card(user, req.param("cardId"));
            if (card == null) {
                card = new JsonObject();
                card.addProperty("id", "c" + server.newId());
                card.addProperty("wyUrl", "http://wy.platform.example/");
                card.addProperty("mobileNo", user.get("phone").getAsString());
                card.addProperty("wyCompanyId", "w1");
                card.addProperty("houseId", "101");
                card.addProperty("freeType", 0);
                card.addProperty("parkNum", 1);
                card.addProperty("createTime", now());
                server.table("parkCards").add(card);
            }
            JsonArray cars = new JsonArray();
            for (String carNo : split(req.need("carNo"))) {
                JsonObject car = new JsonObject();
                car.addProperty("carNo", carNo);
                car.addProperty("type", cars.size() == 0 ? 0 : 1);
                cars.add(car);
            }
            JsonObject yard = server.find("parkYards", "yardId", req.need("yardId"));
            card.add("carList", cars);
            card.addProperty("type", 2);
            card.addProperty("yardId", yard.get("yardId").getAsString());
            card.addProperty("yardName", yard.get("yardName").getAsString());
            card.addProperty("cardTypeName", type.get("cardTypeName").getAsString());
            card.addProperty("explains", type.get("explains").getAsString());
            card.addProperty("price", type.get("price").getAsInt());
            card.addProperty("propertyId", req.param("propertyId"));
            card.addProperty("houseName", req.param("propertyName"));
            card.addProperty("refuseReason", "");
            card.addProperty("billId", "");
            card.addProperty("photos", 0);
        }
        card.addProperty("takeTime", takeTime);
        card.addProperty("loseTime", req.param("loseTime"));
        card.addProperty("totalamount", req.param("totalamount"));
        card.addProperty("updateTime", now());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cardId", card.get("id").getAsString());
        data.put("type", card.get("type").getAsInt());
        data.put("billId", card.get("billId").getAsString());
        return ok(data);
    }

    private Object cardPhotos(Req req) throws Refused {
        JsonObject card = card(Accounts.user(server, req), req.need("cardId"));
        boolean known = false;
        for (JsonElement car : card.getAsJsonArray("carList")) {
            known |= car.getAsJsonObject().get("carNo").getAsString().equals(req.need("carNo"));
        }
        if (!known || req.param("file") == null || req.param("file2") == null) {
            throw new Refused("图片上传失败");
        }
        card.addProperty("photos", card.has("photos") ? card.get("photos").getAsInt() + 2 : 2);
        return ok("上传成功");
    }

    private Object cardPay(Req req) throws Refused {
        Accounts.user(server, req);
        JsonObject card = server.find("parkCards", "billId", req.need("billingreceivablesId"));
        if (card == null || card.get("type").getAsInt() != 1) {
            throw new Refused("账单不存在");
        }
        if (Double.parseDouble(req.need("payMoney")) != Double.parseDouble(card.get("totalamount").getAsString())) {
            throw new Refused("支付金额有误");
        }
        return unpaidAnswer(server, req, card, card.get("billId").getAsString());
    }

    /** For tests only: marks a card's bill paid; the card takes effect. */
    public static void markParkCardPaid(PlatformServer server, String billId) {
        JsonObject card = server.find("parkCards", "billId", billId);
        card.addProperty("type", 0);
        card.addProperty("paid", true);
    }

    // ---- EV charging ----

    private JsonObject userCard(JsonObject user, String operatorId) {
        for (JsonElement e : server.filter("chargeCards", "userId", user.get("userId").getAsString())) {
            if (operatorId == null || e.getAsJsonObject().get("operatorId").getAsString().equals(operatorId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> clubCardOf(JsonObject card) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cardNo", card == null ? "" : card.get("cardno").getAsString());
        data.put("operatorId", card == null ? "" : card.get("operatorId").getAsString());
        data.put("houseId", card == null ? "" : card.get("houseId").getAsString());
        return data;
    }

    /** The user's charging card; an empty cardNo when the user has bound none yet. */
    private Object chargeCardOfUser(Req req) throws Refused {
        return ok(clubCardOf(userCard(Accounts.user(server, req), null)));
    }

    private JsonObject card(Req req, String cardNo) throws Refused {
        JsonObject card = server.find("chargeCards", "cardno", cardNo);
        if (card == null || !card.get("userId").equals(Accounts.user(server, req).get("userId"))) {
            throw new Refused("会员卡不存在");
        }
        return card;
    }

    private Object chargeCardInfo(Req req) throws Refused {
        return ok(card(req, req.need("cardNo")));
    }

    private Object socketOfCode(Req req) throws Refused {
        JsonObject socket = server.find("chargeSockets", "codeId", req.need("codeId"));
        if (socket == null) {
            throw new Refused("请扫描正确的充电二维码");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("operatorId", socket.get("operatorId").getAsString());
        data.put("houseId", socket.get("houseId").getAsString());
        data.put("stakeId", socket.get("stakeId").getAsString());
        data.put("socketId", socket.get("socketId").getAsString());
        return ok(data);
    }

    /** The user's card of the operator; scanning an operator's socket binds a new card to the user. */
    private Object clubCard(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        String operatorId = req.need("operatorId");
        JsonObject card = userCard(user, operatorId);
        if (card == null) {
            card = new JsonObject();
            card.addProperty("cardno", "CC" + server.newId());
            card.addProperty("userId", user.get("userId").getAsString());
            card.addProperty("operatorId", operatorId);
            card.addProperty("houseId", req.need("houseId"));
            card.addProperty("accmoney", "0.0");
            card.addProperty("cardState", 0);
            card.addProperty("powertime", "");
            card.addProperty("stationno", "");
            card.addProperty("macid", "");
            card.addProperty("powermoney", "0");
            card.addProperty("deviceName", "");
            server.table("chargeCards").add(card);
        }
        return ok(clubCardOf(card));
    }

    private JsonObject socket(String stationno, String macid) throws Refused {
        for (JsonElement e : server.filter("chargeSockets", "stationno", stationno)) {
            if (e.getAsJsonObject().get("macid").getAsString().equals(macid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused("插座不存在");
    }

    /** The socket (by stake and socket, or by station and macid) with the user's card of its operator. */
    private Object socketInfo(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonObject socket = req.param("socketId") != null ? server.find("chargeSockets", "socketId", req.param("socketId")) : null;
        if (socket == null) {
            socket = socket(req.need("stationno"), req.need("macid"));
        }
        JsonObject card = userCard(user, socket.get("operatorId").getAsString());
        if (card == null) {
            throw new Refused("请先扫描插座码绑定运营商");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cardInfo", card);
        data.put("socket", socket);
        data.put("socketId", socket.get("socketId").getAsString());
        data.put("stakeId", socket.get("stakeId").getAsString());
        return ok(data);
    }

    /** The station's fee rule, as the JSON text the app parses itself. */
    private Object feeRule(Req req) throws Refused {
        card(req, req.need("cardno"));
        JsonObject socket = server.find("chargeSockets", "stationno", req.need("params1"));
        if (socket == null) {
            throw new Refused("未设置计费规则");
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("stationPos", socket.get("stationPos").getAsString());
        rule.addProperty("moneyDegree", socket.get("moneyDegree").getAsString());
        rule.addProperty("degreePrice", socket.get("degreePrice").getAsString());
        return ok(rule.toString());
    }

    /**
     * Starts (operation 1) or ends (operation -1) a charge: the command is recorded for the
     * socket, and the card and socket take the state the device would report.
     */
    private Object chargeOperation(Req req) throws Refused {
        JsonObject card = card(req, req.need("cardNo"));
        String operation = req.need("operation");
        JsonObject socket = socket(req.need("code"), req.need("macid"));
        if ("1".equals(operation)) {
            if (card.get("cardState").getAsInt() == 1) {
                throw new Refused("该卡正在充电");
            }
            if (socket.get("stateX").getAsInt() == 2) {
                throw new Refused("该插座已被占用");
            }
            if (Double.parseDouble(card.get("accmoney").getAsString()) < 1) {
                throw new Refused("余额不足，请充值");
            }
            card.addProperty("cardState", 1);
            card.addProperty("powertime", now());
            card.addProperty("stationno", socket.get("stationno").getAsString());
            card.addProperty("macid", socket.get("macid").getAsString());
            card.addProperty("deviceName", socket.get("deviceName").getAsString());
            socket.addProperty("stateX", 2);
        } else if ("-1".equals(operation)) {
            if (card.get("cardState").getAsInt() != 1 || !card.get("macid").equals(socket.get("macid"))) {
                throw new Refused("该插座未在充电");
            }
            // Billed by the second: one yuan buys the first band's hours.
            long start = parseTime(card.get("powertime").getAsString());
            long minutes = Math.max(1, (System.currentTimeMillis() - start) / 60000);
            int hours = com.google.gson.JsonParser.parseString(socket.get("degreePrice").getAsString()).getAsJsonArray()
                    .get(0).getAsJsonObject().get("groupHour").getAsInt();
            double money = Math.max(1, round2(minutes / (hours * 60.0)));
            JsonObject record = new JsonObject();
            record.addProperty("cardno", card.get("cardno").getAsString());
            record.addProperty("deviceName", card.get("deviceName").getAsString());
            record.addProperty("startTime", card.get("powertime").getAsString());
            record.addProperty("endTime", now());
            record.addProperty("timeX", minutes + "分钟");
            record.addProperty("totalmoney", String.valueOf(money));
            server.table("chargeRecords").add(record);
            card.addProperty("accmoney", String.valueOf(round2(Double.parseDouble(card.get("accmoney").getAsString()) - money)));
            card.addProperty("cardState", 0);
            card.addProperty("powertime", "");
            socket.addProperty("stateX", 1);
        } else {
            throw new Refused("操作类型有误");
        }
        JsonObject command = new JsonObject();
        command.addProperty("cardNo", card.get("cardno").getAsString());
        command.addProperty("stationno", socket.get("stationno").getAsString());
        command.addProperty("macid", socket.get("macid").getAsString());
        command.addProperty("operation", operation);
        command.addProperty("time", now());
        server.table("chargeCommands").add(command);
        return ok("指令已发送");
    }

    static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }

    /** Served through Smart's top-up endpoint (one URL for one-card and charging cards). */
    static Object chargeTopUp(PlatformServer server, Req req) throws Refused {
        return new Devices(server).chargeTopUp(req);
    }

    /** A top-up of a charging card by one of its house's packages: unpaid until the payment's notice. */
    private Object chargeTopUp(Req req) throws Refused {
        JsonObject card = card(req, req.need("cardNo"));
        JsonObject pack = Smart.topUpPackage(server, req, card);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "ct" + server.newId());
        order.add("cardno", card.get("cardno"));
        order.add("inmoney", pack.get("number"));
        order.addProperty("paid", false);
        server.table("chargeTopUpOrders").add(order);
        return unpaidAnswer(server, req, order, order.get("orderNo").getAsString());
    }

    /** For tests only: marks a top-up paid; the card's balance grows and the top-up is listed. */
    public static void markChargeTopUpPaid(PlatformServer server, String orderNo) {
        JsonObject order = server.find("chargeTopUpOrders", "orderNo", orderNo);
        order.addProperty("paid", true);
        JsonObject card = server.find("chargeCards", "cardno", order.get("cardno").getAsString());
        double money = Double.parseDouble(order.get("inmoney").getAsString());
        card.addProperty("accmoney", String.valueOf(round2(Double.parseDouble(card.get("accmoney").getAsString()) + money)));
        JsonObject row = new JsonObject();
        row.add("cardno", card.get("cardno"));
        row.addProperty("inmoney", String.valueOf(money));
        row.addProperty("optTime", now());
        server.table("chargeTopUps").add(row);
    }

    /** Top-ups or charges of a card, newest first, "count" rows from page "start" (from 1). */
    private Object chargeRows(Req req, String table) throws Refused {
        card(req, req.need("cardNo"));
        JsonArray rows = new JsonArray();
        JsonArray all = server.filter(table, "cardno", req.param("cardNo"));
        for (int i = all.size() - 1; i >= 0; i--) {
            rows.add(all.get(i));
        }
        int count = Integer.parseInt(req.need("count"));
        int start = Math.max(1, Integer.parseInt(req.need("start")));
        JsonArray out = new JsonArray();
        for (int i = (start - 1) * count; i < Math.min(rows.size(), start * count); i++) {
            out.add(rows.get(i));
        }
        return ok(out);
    }

    // ---- face collection ----

    /** The people of the user's houses: the user's own rows, or the other members' rows. */
    private Object faces(Req req, boolean own) throws Refused {
        JsonObject user = Accounts.user(server, req);
        Set<String> houses = houseIdsOf(user);
        JsonArray withFace = new JsonArray(), without = new JsonArray();
        for (JsonElement e : server.table("facePeople")) {
            JsonObject person = e.getAsJsonObject();
            if (houses.contains(person.get("houseId").getAsString())
                    && own == person.get("mobile").getAsString().equals(user.get("phone").getAsString())) {
                (person.get("photoId").getAsString().isEmpty() ? without : withFace).add(person);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("map1", withFace);
        data.put("map0", without);
        return ok(data);
    }

    /** A member added to a house joins its face list, with no face yet; the row answers the addition. */
    static JsonObject addFacePerson(PlatformServer server, JsonObject home, JsonObject member) {
        JsonObject person = new JsonObject();
        person.add("customerId", member.get("id"));
        for (String key : new String[]{"name", "mobile", "sign", "memberType"}) {
            person.add(key, member.get(key));
        }
        for (String key : new String[]{"houseId", "houseName", "buildingName", "unitName", "propertyName", "unintId", "wycompanyId"}) {
            person.add(key, home.get(key));
        }
        person.addProperty("photoId", "");
        person.addProperty("filepath", "");
        person.addProperty("isrelation", 0);
        server.table("facePeople").add(person);
        return person;
    }

    /** The rooms a face request names: parallel comma lists of houses, mobiles and customers. */
    private List<JsonObject> faceRooms(JsonObject user, Req req) throws Refused {
        Set<String> houses = houseIdsOf(user);
        List<String> houseIds = split(req.need("houseIds")), mobiles = split(req.need("mobiles")), customers = split(req.need("relationIds"));
        List<JsonObject> rooms = new ArrayList<>();
        for (int i = 0; i < houseIds.size(); i++) {
            JsonObject person = server.find("facePeople", "customerId", i < customers.size() ? customers.get(i) : "");
            if (person == null || !houses.contains(houseIds.get(i)) || !person.get("houseId").getAsString().equals(houseIds.get(i))
                    || i >= mobiles.size() || !person.get("mobile").getAsString().equals(mobiles.get(i))) {
                throw new Refused("房间信息有误");
            }
            rooms.add(person);
        }
        return rooms;
    }

    private Object saveFace(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        List<JsonObject> rooms = faceRooms(user, req);
        if (req.param("picture_file") == null || req.param("picture_file").isEmpty()) {
            throw new Refused("请上传人脸照片");
        }
        String photoId = "f" + server.newId();
        for (JsonObject room : rooms) {
            room.addProperty("photoId", photoId);
            room.addProperty("filepath", "face/" + photoId + ".jpg");
            room.addProperty("isrelation", 1);
        }
        return ok("采集成功");
    }

    private List<JsonObject> facesOf(String photoIds) throws Refused {
        List<JsonObject> out = new ArrayList<>();
        for (String photoId : split(photoIds)) {
            for (JsonElement e : server.filter("facePeople", "photoId", photoId)) {
                out.add(e.getAsJsonObject());
            }
        }
        if (out.isEmpty()) {
            throw new Refused("人脸信息不存在");
        }
        return out;
    }

    private Object updateFacePhoto(Req req) throws Refused {
        Accounts.user(server, req);
        if (req.param("file") == null || req.param("file").isEmpty()) {
            throw new Refused("请上传人脸照片");
        }
        String version = server.newId();
        for (JsonObject person : facesOf(req.need("photoId"))) {
            person.addProperty("filepath", "face/" + person.get("photoId").getAsString() + "_" + version + ".jpg");
        }
        return ok("更新成功");
    }

    /** Grants the face to the ticked rooms and withdraws it from the others. */
    private Object updateFacePower(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        List<JsonObject> faces = facesOf(req.need("photoId"));
        List<JsonObject> rooms = faceRooms(user, req);
        JsonObject face = faces.get(0);
        for (JsonObject person : faces) {
            person.addProperty("isrelation", 0);
        }
        for (JsonObject room : rooms) {
            room.addProperty("photoId", face.get("photoId").getAsString());
            room.addProperty("filepath", face.get("filepath").getAsString());
            room.addProperty("isrelation", 1);
        }
        return ok("更新成功");
    }

    private Object deleteFace(Req req) throws Refused {
        Accounts.user(server, req);
        for (JsonObject person : facesOf(req.need("photoId"))) {
            person.addProperty("photoId", "");
            person.addProperty("filepath", "");
            person.addProperty("isrelation", 0);
        }
        return ok("删除成功");
    }
}
