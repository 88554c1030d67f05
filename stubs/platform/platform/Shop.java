// Part of the stand-in for the app's servers: shop groups, categories, stores, goods and SKUs, carts, orders, payments, after-sales and receiving addresses.
package platform;

import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

public class Shop {

    private static final String IN_STOCK = "有库存";

    private final PlatformServer server;

    private Shop(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        Shop s = new Shop(server);
        // receiving addresses and the area tree
        server.route(UrlStore.Cos.getUserAddress, s::addresses);
        server.route(UrlStore.Cos.insertUserAddress, req -> s.saveAddress(req, false));
        server.route(UrlStore.Cos.updateUserAddress, req -> s.saveAddress(req, true));
        server.route(UrlStore.Cos.deleteUserAddress, s::deleteAddress);
        server.route(UrlStore.Cos.getAreaData, s::areas);
        // browsing
        server.route(UrlStore.Cos.findItemsGroup, s::homeGroups);
        server.route(UrlStore.Cos.appQueryItemsByGroupId, s::findItems);
        server.route(UrlStore.Cos.findItem, s::findItems);
        server.route(UrlStore.Cos.getCategory, s::categories);
        server.route(UrlStore.Cos.findItemsGroupByStore, s::storeGroups);
        server.route(UrlStore.Cos.queryShopInfo, s::searchStores);
        server.route(UrlStore.Cos.queryDetailByShopId, s::store);
        server.route(UrlStore.Cos.queryShopIconList, s::icons);
        server.route(UrlStore.Cos.queryShopHomeBusinessData, s::nearbyStores);
        server.route(UrlStore.Cos.queryShopLocalLifeData, s::nearbyStores);
        server.route(UrlStore.Cos.itemDetail2, s::itemDetail);
        server.route(UrlStore.Cos.findSpecInfoByItemId, s::itemDetail);
        server.route(UrlStore.Cos.volidItems, s::validItems);
        server.route(UrlStore.Cos.queryDiscounts, s::itemCoupons);
        server.route(UrlStore.Market.queryPreferentialByShop, s::shopCoupons);
        server.route(UrlStore.Market.preferentialOfItemSpu, s::couponGoods);
        server.route(UrlStore.UserCenter.queryUserRelation, s::serviceAccount);
        // cart and checkout
        server.route(UrlStore.Cos.addToCart, s::addToCart);
        server.route(UrlStore.Cos.queryCartInfo, s::cart);
        server.route(UrlStore.Cos.updateCartItemNum, s::cartNum);
        server.route(UrlStore.Cos.delToCart, s::deleteCart);
        server.route(UrlStore.Cos.countOrderAmount, req -> s.quote(req, Accounts.user(server, req)));
        server.route(UrlStore.Cos.addOrder, s::submit);
        server.route(UrlStore.Cos.cartSubmitOrder, s::submit);
        // payment
        server.route(UrlStore.payNew.queryAppBalance, s::balance);
        server.route(UrlStore.payNew.queryOtherPlatAccount, s::payWays);
        server.route(UrlStore.checkPwdable(), s::checkPayPassword);
        server.route(UrlStore.Cos.payMentOrder, s::pay);
        server.route(UrlStore.payNew.queryOrderState, s::payState);
        // orders and after-sales
        server.route(UrlStore.Cos.queryOrderData, s::orders);
        server.route(UrlStore.Cos.cancelOrder, s::cancelOrder);
        server.route(UrlStore.Cos.confirmServiceOrder, s::confirmOrder);
        server.route(UrlStore.Cos.queryOrderLogisticsInfo, s::orderLogistics);
        server.route(UrlStore.Cos.calculateRefundMoney, s::refundMoney);
        server.route(UrlStore.Cos.appQueryRefundReason, s::refundReasons);
        server.route(UrlStore.Cos.queryRefundGoodsByOrderNo, s::refundGoods);
        server.route(UrlStore.Cos.fileUpload, s::upload);
        server.route(UrlStore.Cos.applyOrderRefund, s::applyRefund);
        server.route(UrlStore.Cos.queryRefundData, s::refunds);
        server.route(UrlStore.Cos.cancelRequest, s::cancelRefund);
        server.route(UrlStore.Cos.queryAllDelivery, req -> ok(server.table("shopDeliveries")));
        server.route(UrlStore.Cos.fahuo, s::sendBack);
        server.route(UrlStore.Cos.queryLogisticsInfo, s::refundLogistics);
    }

    // ---- receiving addresses ----

    private Object addresses(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        return ok(server.filter("shopAddresses", "userId", userId));
    }

    private JsonObject ownAddress(Req req, String id) throws Refused {
        JsonObject address = server.find("shopAddresses", "id", id);
        if (address == null || !address.get("userId").getAsString().equals(Accounts.user(server, req).get("userId").getAsString())) {
            throw new Refused("收货地址不存在");
        }
        return address;
    }

    /** Adds or changes an address; the stored full address is the area name, "-", the details. */
    private Object saveAddress(Req req, boolean update) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonObject address = update ? ownAddress(req, req.need("id")) : new JsonObject();
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式错误");
        }
        JsonObject area = server.find("shopAreas", "id", req.need("areaId"));
        if (area == null) {
            throw new Refused("所在地区不存在");
        }
        String details = req.need("detialAddress");
        if (details.startsWith(area.get("fullName").getAsString() + "-")) {
            details = details.substring(area.get("fullName").getAsString().length() + 1);
        }
        String userId = user.get("userId").getAsString();
        boolean isDefault = "1".equals(req.param("defaultAddress"));
        if (isDefault) {
            for (JsonElement e : server.filter("shopAddresses", "userId", userId)) {
                e.getAsJsonObject().addProperty("defaultAddress", 2);
            }
        }
        if (!update) {
            address.addProperty("id", server.newId());
            address.addProperty("userId", userId);
            server.table("shopAddresses").add(address);
        }
        address.addProperty("name", req.need("name"));
        address.addProperty("mobile", mobile);
        address.addProperty("areaId", area.get("id").getAsString());
        address.addProperty("areaName", area.get("fullName").getAsString());
        address.addProperty("detialAddress", area.get("fullName").getAsString() + "-" + details);
        address.addProperty("addressTag", Integer.parseInt(req.need("addressTag")));
        address.addProperty("defaultAddress", isDefault ? 1 : 2);
        Map<String, Object> answer = ok(null);
        answer.put("msg", update ? "修改成功" : "添加成功");
        return answer;
    }

    private Object deleteAddress(Req req) throws Refused {
        for (String id : req.need("ids").split(",")) {
            server.table("shopAddresses").remove(ownAddress(req, id));
        }
        Map<String, Object> answer = ok(null);
        answer.put("msg", "删除成功");
        return answer;
    }

    /** The areas under the given area code ("0" for the top level). */
    private Object areas(Req req) throws Refused {
        return ok(server.filter("shopAreas", "parentId", req.need("areaId")));
    }

    // ---- browsing ----

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** The shop groups of the community of the given house. */
    private Object homeGroups(Req req) throws Refused {
        // A user with no house sends an empty houseId: no community, so none of its groups.
        if (req.param("houseId") == null || req.param("houseId").isEmpty()) {
            return ok(new JsonArray());
        }
        JsonObject home = server.find("homes", "houseId", req.need("houseId"));
        if (home == null) {
            throw new Refused("房屋不存在");
        }
        return ok(server.filter("shopItemGroups", "propertyId", str(home, "propertyId")));
    }

    private boolean inGroup(String groupId, String itemId) {
        JsonObject group = server.find("shopItemGroups", "id", groupId);
        return group != null && group.getAsJsonArray("itemIds").toString().contains("\"" + itemId + "\"");
    }

    private boolean matches(JsonObject item, String keyWord) {
        JsonObject category = server.find("shopCategories", "category_id", str(item, "categoryId"));
        JsonObject store = server.find("shopStores", "id", str(item, "shopId"));
        return str(item, "itemName").contains(keyWord) || (category != null && str(category, "category_name").contains(keyWord))
                || (store != null && str(store, "shopName").contains(keyWord));
    }

    /** Goods by category, keyword, store or group, sorted by one key, one page at a time. */
    private Object findItems(Req req) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : server.table("shopGoods")) {
            JsonObject item = e.getAsJsonObject();
            String categoryId = req.param("categoryId");
            boolean in = (categoryId == null || categoryId.isEmpty() || categoryId.equals(str(item, "categoryId"))
                    || categoryId.equals(str(server.find("shopCategories", "category_id", str(item, "categoryId")), "parentId")))
                    && (req.param("shopId") == null || req.param("shopId").equals(str(item, "shopId")))
                    && (req.param("groupId") == null || req.param("groupId").isEmpty() || inGroup(req.param("groupId"), str(item, "itemId")))
                    && (req.param("keyWord") == null || matches(item, req.param("keyWord")));
            if (in) {
                items.add(item);
            }
        }
        for (String key : new String[]{"sales", "itemTime", "grade", "price"}) {
            String order = req.param(key);
            if (order == null || order.isEmpty()) {
                continue;
            }
            String field = key.equals("sales") ? "monthSales" : key;
            Comparator<JsonObject> by = key.equals("itemTime")
                    ? Comparator.comparing((JsonObject o) -> str(o, field))
                    : Comparator.comparingDouble((JsonObject o) -> Double.parseDouble(str(o, field)));
            items.sort("1".equals(order) ? by.reversed() : by);
        }
        return page(items, req);
    }

    /** One page of rows with the pageNum and pageCount beside data, as ShopsBean reads them. */
    static Map<String, Object> page(List<JsonObject> rows, Req req) {
        int size = req.param("pageSize") == null ? 10 : Integer.parseInt(req.param("pageSize"));
        int num = req.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(req.param("pageNum")));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            out.add(rows.get(i));
        }
        Map<String, Object> answer = ok(out);
        answer.put("pageNum", num);
        answer.put("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        return answer;
    }

    private Object categories(Req req) {
        String parent = req.param("categoryId") == null ? "" : req.param("categoryId");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("shopCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "level").equals(req.param("level")) && ("1".equals(req.param("level")) || str(c, "parentId").equals(parent))) {
                out.add(c);
            }
        }
        return ok(out);
    }

    private Object storeGroups(Req req) throws Refused {
        return ok(server.filter("shopItemGroups", "shopId", req.need("shopId")));
    }

    private Object searchStores(Req req) {
        String keyWord = req.param("keyWord") == null ? "" : req.param("keyWord");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("shopStores")) {
            JsonObject store = e.getAsJsonObject();
            if (str(store, "shopName").contains(keyWord) || str(store, "categoryName").contains(keyWord)) {
                JsonObject row = store.deepCopy();
                row.addProperty("name", str(store, "shopName"));
                out.add(row);
            }
        }
        return ok(out);
    }

    JsonObject store(String shopId) throws Refused {
        JsonObject store = server.find("shopStores", "id", shopId);
        if (store == null) {
            throw new Refused("店铺不存在");
        }
        return store;
    }

    private Object store(Req req) throws Refused {
        return ok(store(req.need("shopId")));
    }

    private Object icons(Req req) {
        JsonObject data = new JsonObject();
        JsonArray icons = new JsonArray();
        for (JsonElement e : server.filter("shopCategories", "parentId", "107")) {
            JsonObject icon = e.getAsJsonObject().deepCopy();
            icon.addProperty("iconPath", str(icon, "imagePath"));
            icons.add(icon);
        }
        JsonArray banners = new JsonArray();
        for (JsonElement e : server.filter("shopStores", "iconType", req.param("iconType"))) {
            JsonObject banner = new JsonObject();
            banner.addProperty("imagePath", str(e.getAsJsonObject(), "shopLogo"));
            banners.add(banner);
        }
        data.add("iconColl", icons);
        data.add("iconLiColl", banners);
        return ok(data);
    }

    /** Distance in km between "lng,lat" pairs (haversine). */
    static double km(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[1]));
        double lat2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** The km of a distance choice: 0 nearby (any), 1-5 500m, 1km, 3km, 5km, 10km. */
    private static double range(String type) {
        double[] km = {Double.MAX_VALUE, 0.5, 1, 3, 5, 10};
        return type == null || type.isEmpty() ? km[0] : km[Integer.parseInt(type)];
    }

    /** Stores near a location (or all, without one), by category and keyword, with their best goods. */
    private Object nearbyStores(Req req) {
        String latLon = req.param("latLon");
        if (req.param("userAreaId") != null) {
            JsonObject address = server.find("shopAddresses", "id", req.param("userAreaId"));
            latLon = null;
            if (address == null) {
                return PlatformServer.fail("收货地址不存在");
            }
        }
        String keyWord = req.param("condition") == null ? "" : req.param("condition");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table("shopStores")) {
            JsonObject store = e.getAsJsonObject();
            String category = req.param("categoryId");
            if ((category != null && !category.isEmpty() && !category.equals(str(store, "categoryId")))
                    || !(str(store, "shopName").contains(keyWord) || str(store, "categoryName").contains(keyWord))
                    || (latLon != null && !latLon.isEmpty() && km(latLon, str(store, "longitude")) > range(req.param("type")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", str(store, "id"));
            row.addProperty("shopName", str(store, "shopName"));
            row.addProperty("shopLogo", str(store, "shopLogo"));
            row.addProperty("shopAddress", str(store, "shopAddress"));
            row.addProperty("mainCategoryName", str(store, "categoryName"));
            row.addProperty("operateType", "1");
            row.addProperty("distance", latLon == null || latLon.isEmpty() ? "" : String.format("%.1f", km(latLon, str(store, "longitude"))));
            int sales = 0;
            JsonArray best = new JsonArray();
            for (JsonElement g : server.filter("shopGoods", "shopId", str(store, "id"))) {
                JsonObject item = g.getAsJsonObject();
                sales += Integer.parseInt(str(item, "monthSales"));
                JsonObject max = new JsonObject();
                max.addProperty("imagePath", str(item, "imagePath"));
                max.addProperty("price", str(item, "price"));
                max.addProperty("sku_name", str(item, "itemName"));
                best.add(max);
            }
            row.addProperty("itemVentes", String.valueOf(sales));
            row.add("maxItems", best);
            row.add("maxPreferential", new JsonArray());
            rows.add(row);
        }
        if (req.param("sales") != null && !req.param("sales").isEmpty()) {
            Comparator<JsonObject> by = Comparator.comparingInt(o -> Integer.parseInt(str(o, "itemVentes")));
            rows.sort("desc".equals(req.param("sales")) ? by.reversed() : by);
        } else if (!"".equals(str(rows.isEmpty() ? new JsonObject() : rows.get(0), "distance"))) {
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> Double.parseDouble(str(o, "distance")));
            rows.sort("desc".equals(req.param("distance")) ? by.reversed() : by);
        }
        return page(rows, req);
    }

    JsonObject item(String itemId) throws Refused {
        JsonObject item = server.find("shopGoods", "itemId", itemId);
        // Activity goods (bought with points, in groups) are sold but not listed with the shop's goods.
        item = item == null ? server.find("marketGoods", "itemId", itemId) : item;
        // An order line holds its SKU id, and its goods row opens the goods with that.
        return item == null ? itemOfSku(itemId) : item;
    }

    /** The goods of a SKU id. */
    JsonObject itemOfSku(String skuInfo) throws Refused {
        for (String table : new String[]{"shopGoods", "marketGoods"}) {
            for (JsonElement e : server.table(table)) {
                for (JsonElement sku : e.getAsJsonObject().getAsJsonArray("specSku")) {
                    if (str(sku.getAsJsonObject(), "skuInfo").equals(skuInfo)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        throw new Refused("商品不存在");
    }

    JsonObject sku(String skuInfo) throws Refused {
        for (JsonElement sku : itemOfSku(skuInfo).getAsJsonArray("specSku")) {
            if (str(sku.getAsJsonObject(), "skuInfo").equals(skuInfo)) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    /** "key:value,…" of a SKU's attributes, as an order line shows its spec. */
    String skuText(JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement a : sku.getAsJsonArray("attributes")) {
            sb.append(sb.length() > 0 ? "," : "").append(str(a.getAsJsonObject(), "key")).append(':').append(str(a.getAsJsonObject(), "value"));
        }
        return sb.toString();
    }

    /** The goods with its store name, images, spec names and SKUs (path form: .../itemId). */
    private Object itemDetail(Req req) throws Refused {
        String itemId = req.path.endsWith("/") || req.param("itemId") != null ? req.need("itemId") : req.path.substring(req.path.lastIndexOf('/') + 1);
        JsonObject item = item(itemId).deepCopy();
        item.addProperty("shopName", str(store(str(item, "shopId")), "shopName"));
        JsonArray paths = new JsonArray();
        JsonObject path = new JsonObject();
        path.addProperty("path", str(item, "imagePath"));
        paths.add(path);
        item.add("paths", paths);
        JsonArray specList = new JsonArray();
        for (JsonElement a : item.getAsJsonArray("specSku").get(0).getAsJsonObject().getAsJsonArray("attributes")) {
            JsonObject spec = new JsonObject();
            spec.addProperty("specName", str(a.getAsJsonObject(), "key"));
            specList.add(spec);
        }
        item.add("specList", specList);
        item.addProperty("activityType", Integer.parseInt(str(item, "activityType")));
        return ok(item);
    }

    /** Checks that each SKU is in stock and delivered to the province sent. */
    private Object validItems(Req req) throws Refused {
        for (JsonElement e : JsonParser.parseString(req.need("itemNums")).getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = sku(str(line, "itemId"));
            if (!IN_STOCK.equals(str(sku, "stock"))) {
                throw new Refused("商品库存不足");
            }
            String province = req.param("province");
            if (province != null && province.equals(str(itemOfSku(str(line, "itemId")), "noArea"))) {
                throw new Refused("该地区暂不支持配送");
            }
        }
        return ok(null);
    }

    private Object itemCoupons(Req req) throws Refused {
        JsonArray out = new JsonArray();
        String spuId = req.need("spuId");
        for (JsonElement e : server.filter("shopCoupons", "shopId", req.need("shopId"))) {
            if (("," + str(e.getAsJsonObject(), "spuIds") + ",").contains("," + spuId + ",")) {
                out.add(e);
            }
        }
        return ok(out);
    }

    private Object shopCoupons(Req req) throws Refused {
        return ok(server.filter("shopCoupons", "shopId", req.need("shopId")));
    }

    /** The goods (and activity goods) a coupon applies to, as one ShopsBean page. */
    private Object couponGoods(Req req) throws Refused {
        String id = req.need("preferentialId");
        JsonObject coupon = server.find("marketCoupons", "id", id);
        coupon = coupon == null ? server.find("shopCoupons", "id", id) : coupon;
        if (coupon == null) {
            throw new Refused("优惠券不存在");
        }
        List<JsonObject> items = new ArrayList<>();
        for (String table : new String[]{"shopGoods", "marketActivityItems"}) {
            for (JsonElement e : server.table(table)) {
                if (("," + str(coupon, "spuIds") + ",").contains("," + str(e.getAsJsonObject(), "spuId") + ",")) {
                    items.add(e.getAsJsonObject());
                }
            }
        }
        return page(items, req);
    }

    /** The IM account of a store's customer service. */
    private Object serviceAccount(Req req) throws Refused {
        Accounts.user(server, req);
        JsonObject store = store(req.need("shopId"));
        if (str(store, "imAccount").isEmpty()) {
            throw new Refused("该店铺未设置客服");
        }
        JsonObject data = new JsonObject();
        data.addProperty("imAccount", str(store, "imAccount"));
        return ok(data);
    }

    // ---- cart ----

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static double num(JsonObject row, String field) {
        return str(row, field).isEmpty() ? 0 : Double.parseDouble(str(row, field));
    }

    private JsonObject ownCart(Req req, String cartId) throws Refused {
        JsonObject line = server.find("shopCarts", "id", cartId);
        if (line == null || !str(line, "userId").equals(str(Accounts.user(server, req), "userId"))) {
            throw new Refused("购物车商品不存在");
        }
        return line;
    }

    private static int count(String itemNum) throws Refused {
        int n;
        try {
            n = Integer.parseInt(itemNum);
        } catch (NumberFormatException e) {
            throw new Refused("商品数量有误");
        }
        if (n < 1) {
            throw new Refused("商品数量有误");
        }
        return n;
    }

    /** Adds a SKU to the user's cart; the same SKU and delivery adds to the line already there. */
    private Object addToCart(Req req) throws Refused {
        String userId = str(Accounts.user(server, req), "userId");
        JsonObject sku = sku(req.need("itemId"));
        int n = count(req.need("itemNum"));
        if (!IN_STOCK.equals(str(sku, "stock"))) {
            throw new Refused("商品库存不足");
        }
        String delivery = req.param("distributionType") == null || req.param("distributionType").isEmpty()
                ? str(itemOfSku(str(sku, "skuInfo")), "distributionType").split(",")[0] : req.param("distributionType");
        for (JsonElement e : server.filter("shopCarts", "userId", userId)) {
            JsonObject line = e.getAsJsonObject();
            if (str(line, "itemId").equals(str(sku, "skuInfo")) && str(line, "delivery").equals(delivery)) {
                line.addProperty("itemNum", line.get("itemNum").getAsInt() + n);
                return ok(null);
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", server.newId());
        line.addProperty("userId", userId);
        line.addProperty("itemId", str(sku, "skuInfo"));
        line.addProperty("itemNum", n);
        line.addProperty("delivery", delivery);
        server.table("shopCarts").add(line);
        return ok(null);
    }

    /** An order line of a SKU: the goods' name, spec text, price and picture. */
    private JsonObject line(String skuInfo, int n, String delivery) throws Refused {
        JsonObject sku = sku(skuInfo);
        JsonObject item = itemOfSku(skuInfo);
        JsonObject line = new JsonObject();
        line.addProperty("itemId", skuInfo);
        line.addProperty("spuItemId", str(item, "itemId"));
        line.addProperty("itemNum", n);
        line.addProperty("itemPrice", str(sku, "price"));
        line.addProperty("itemInfo", str(item, "itemName"));
        line.addProperty("itemType", skuText(sku));
        line.addProperty("itemPath", str(item, "imagePath"));
        line.addProperty("delivery", delivery);
        line.addProperty("source", str(item, "source"));
        line.addProperty("activityType", str(item, "activityType"));
        line.addProperty("shopId", str(item, "shopId"));
        line.addProperty("invalidState", IN_STOCK.equals(str(sku, "stock")) ? 0 : 1);
        // -2: no after-sales yet (unpaid); -1 may apply; 0 refund under way; 1 refunded; 2 closed
        line.addProperty("refundState", -2);
        return line;
    }

    /** Lines grouped by store, keeping the order in which the stores first appear. */
    private JsonArray byShop(List<JsonObject> lines) throws Refused {
        JsonArray shops = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject shop = null;
            for (JsonElement e : shops) {
                if (str(e.getAsJsonObject(), "shopId").equals(str(line, "shopId"))) {
                    shop = e.getAsJsonObject();
                }
            }
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("shopId", str(line, "shopId"));
                shop.addProperty("shopName", str(store(str(line, "shopId")), "shopName"));
                shop.add("items", new JsonArray());
                shops.add(shop);
            }
            shop.getAsJsonArray("items").add(line);
        }
        return shops;
    }

    private Object cart(Req req) throws Refused {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : server.filter("shopCarts", "userId", str(Accounts.user(server, req), "userId"))) {
            JsonObject cart = e.getAsJsonObject();
            JsonObject line = line(str(cart, "itemId"), cart.get("itemNum").getAsInt(), str(cart, "delivery"));
            line.addProperty("id", str(cart, "id"));
            lines.add(line);
        }
        return ok(byShop(lines));
    }

    private Object cartNum(Req req) throws Refused {
        int n = count(req.need("itemNum"));
        if (n > 200) {
            throw new Refused("商品数量有误");
        }
        ownCart(req, req.need("cartId")).addProperty("itemNum", n);
        return ok(null);
    }

    private Object deleteCart(Req req) throws Refused {
        for (String id : req.need("ids").split(",")) {
            server.table("shopCarts").remove(ownCart(req, id));
        }
        return ok(null);
    }

    // ---- checkout ----

    /** The user's coupons of a store that the store subtotal reaches. */
    private JsonArray usableCoupons(JsonObject user, String shopId, double subtotal) {
        JsonArray out = new JsonArray();
        String taken = user.has("coupons") ? user.getAsJsonArray("coupons").toString() : "[]";
        for (JsonElement e : server.filter("shopCoupons", "shopId", shopId)) {
            JsonObject coupon = e.getAsJsonObject();
            if (taken.contains("\"" + str(coupon, "couponId") + "\"") && subtotal >= num(coupon, "minimumAmount")) {
                out.add(coupon);
            }
        }
        return out;
    }

    /**
     * Prices the lines sent as items for the address: per store the subtotal, 6.00 freight for
     * express delivery under 50.00, the chosen coupon; a line that can't be sold carries msg.
     */
    private Map<String, Object> quote(Req req, JsonObject user) throws Refused {
        JsonObject address = ownAddress(req, req.need("userAreaId"));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(req.need("items")).getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject line = line(str(sent, "itemId"), count(str(sent, "itemNum")), str(sent, "distributionType"));
            line.addProperty("discountId", str(sent, "discountId").isEmpty() ? str(sent, "marketDiscountId") : str(sent, "discountId"));
            line.addProperty("cartId", str(sent, "cartId"));
            // Group goods bought alone (activityType "0") cost the single price.
            if ("0".equals(str(sent, "activityType")) && !str(sku(str(sent, "itemId")), "singlePrice").isEmpty()) {
                line.addProperty("itemPrice", str(sku(str(sent, "itemId")), "singlePrice"));
                line.addProperty("activityType", "0");
            }
            if (line.get("invalidState").getAsInt() == 1) {
                line.addProperty("msg", "商品库存不足");
            } else if (str(address, "areaId").startsWith(str(itemOfSku(str(line, "itemId")), "noArea") + "-")) {
                line.addProperty("msg", "该地区暂不支持配送");
            }
            lines.add(line);
        }
        JsonArray shops = byShop(lines);
        double total = 0, freight = 0, discount = 0;
        int points = 0;
        for (JsonElement e : shops) {
            JsonObject shop = e.getAsJsonObject();
            double subtotal = 0;
            int shopPoints = 0;
            boolean express = false;
            String discountId = "";
            for (JsonElement l : shop.getAsJsonArray("items")) {
                JsonObject line = l.getAsJsonObject();
                discountId = str(line, "discountId");
                if (!line.has("msg")) {
                    subtotal += num(line, "itemPrice") * line.get("itemNum").getAsInt();
                    express |= "1".equals(str(line, "delivery"));
                    shopPoints += (int) num(sku(str(line, "itemId")), "exchangeIntegral") * line.get("itemNum").getAsInt();
                }
            }
            JsonArray coupons = usableCoupons(user, str(shop, "shopId"), subtotal);
            double off = 0;
            for (JsonElement c : coupons) {
                if (str(c.getAsJsonObject(), "couponId").equals(discountId)) {
                    off = num(c.getAsJsonObject(), "preferentialAmount");
                    shop.addProperty("preferentialContent", str(c.getAsJsonObject(), "preferentialContent"));
                }
            }
            double shopFreight = express && subtotal < 50 ? 6 : 0;
            shop.add("preferentialList", coupons);
            shop.addProperty("discountId", off > 0 ? discountId : "-1");
            shop.addProperty("mianDiscountPrice", money(off));
            shop.addProperty("freight", money(shopFreight));
            shop.addProperty("mainItemsTotal", money(subtotal));
            shop.addProperty("exchangeIntegral", String.valueOf(shopPoints));
            points += shopPoints;
            total += subtotal;
            freight += shopFreight;
            discount += off;
        }
        JsonObject data = new JsonObject();
        data.add("shopList", shops);
        data.addProperty("recordItemTotal", money(total));
        data.addProperty("recordFreight", money(freight));
        data.addProperty("recordDiscountPrice", money(discount));
        data.addProperty("recordPayPrice", money(total + freight - discount));
        data.addProperty("exchangeIntegral", String.valueOf(points));
        Map<String, Object> answer = ok(data);
        answer.put("address", address);
        return answer;
    }

    /** Makes one unpaid order a store from the quote; lines bought from the cart leave it. */
    @SuppressWarnings("unchecked")
    private Object submit(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        Map<String, Object> quote = quote(req, user);
        JsonObject data = (JsonObject) quote.get("data");
        JsonObject address = (JsonObject) quote.get("address");
        Marketing.spend(server, user, data.get("exchangeIntegral").getAsInt(), "积分兑换商品");
        String assembleId = "";
        for (JsonElement e : JsonParser.parseString(req.need("items")).getAsJsonArray()) {
            if ("4".equals(str(e.getAsJsonObject(), "activityType"))) {
                assembleId = Marketing.joinGroup(server, user, str(e.getAsJsonObject(), "joinAssembleId"), itemOfSku(str(e.getAsJsonObject(), "itemId")));
            }
        }
        String mainId = server.newId();
        double pay = 0;
        for (JsonElement e : data.getAsJsonArray("shopList")) {
            JsonObject shop = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            String orderNo = "NO" + server.newId();
            for (JsonElement l : shop.getAsJsonArray("items")) {
                JsonObject line = l.getAsJsonObject();
                if (line.has("msg")) {
                    continue;
                }
                line.addProperty("id", server.newId());
                line.addProperty("orderNo", orderNo);
                items.add(line);
                if (!str(line, "cartId").isEmpty()) {
                    server.table("shopCarts").remove(ownCart(req, str(line, "cartId")));
                }
            }
            if (items.size() == 0) {
                continue;
            }
            shop.add("items", items);
            shop.addProperty("orderNo", orderNo);
            shop.addProperty("distributionType", str(items.get(0).getAsJsonObject(), "delivery"));
            shop.addProperty("whetherToOrder", 0);
            shop.addProperty("consumerCode", "");
            shop.addProperty("orderType", 0);
            double shopPay = num(shop, "mainItemsTotal") + num(shop, "freight") - num(shop, "mianDiscountPrice");
            JsonObject order = new JsonObject();
            order.addProperty("recordId", server.newId());
            order.addProperty("mainId", mainId);
            order.addProperty("userId", str(user, "userId"));
            order.add("shopList", new JsonArray());
            order.getAsJsonArray("shopList").add(shop);
            order.addProperty("recordItemTotal", str(shop, "mainItemsTotal"));
            order.addProperty("recordFreight", str(shop, "freight"));
            order.addProperty("recordDiscountPrice", str(shop, "mianDiscountPrice"));
            order.addProperty("recordPayPrice", money(shopPay));
            order.addProperty("exchangeIntegral", str(shop, "exchangeIntegral"));
            order.addProperty("userName", str(address, "name"));
            order.addProperty("mobile", str(address, "mobile"));
            order.addProperty("address", str(address, "detialAddress"));
            order.addProperty("yhMobile", str(store(str(shop, "shopId")), "serviceMobile"));
            order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            order.addProperty("orderState", 0);
            order.addProperty("payMethod", 0);
            order.addProperty("applyRefundState", 0);
            order.addProperty("operationState", 0);
            order.addProperty("assembleId", assembleId);
            order.addProperty("orderType", assembleId.isEmpty() ? 0 : 1);
            server.table("shopOrders").add(order);
            pay += shopPay;
        }
        if (pay == 0 && server.filter("shopOrders", "mainId", mainId).size() == 0) {
            throw new Refused("没有可购买的商品");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("payPrice", money(pay));
        answer.addProperty("mainId", mainId);
        return ok(answer);
    }

    // ---- payment ----

    private Object payWays(Req req) throws Refused {
        String propertyId = req.param("propertyId");
        if (propertyId == null) {
            JsonObject home = server.find("homes", "houseId", req.need("houseId"));
            propertyId = home == null ? "" : str(home, "propertyId");
        }
        return ok(server.filter("shopPayAccounts", "propertyId", propertyId));
    }

    private Object balance(Req req) throws Refused {
        JsonObject user = server.find("users", "userId", req.need("userId"));
        if (user == null) {
            throw new Refused("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", money(num(user, "balance")));
        return ok(data);
    }


    private Object checkPayPassword(Req req) throws Refused {
        JsonObject user = server.find("users", "userId", req.need("userId"));
        if (user == null || str(user, "payPassword").isEmpty() || !str(user, "payPassword").equals(req.need("payPassword"))) {
            throw new Refused("支付密码错误");
        }
        return ok(null);
    }

    private JsonArray unpaid(Req req, String mainIds) throws Refused {
        String userId = str(Accounts.user(server, req), "userId");
        JsonArray orders = new JsonArray();
        for (String mainId : mainIds.split(",")) {
            for (JsonElement e : server.filter("shopOrders", "mainId", mainId)) {
                if (str(e.getAsJsonObject(), "userId").equals(userId) && e.getAsJsonObject().get("orderState").getAsInt() == 0) {
                    orders.add(e);
                }
            }
        }
        if (orders.size() == 0) {
            throw new Refused("订单不存在或已支付");
        }
        return orders;
    }

    /** A paid order waits for the store: shipping (state 1), or taking a service order (state 2). */
    void markPaid(JsonObject order, int payMethod) {
        JsonObject shop = order.getAsJsonArray("shopList").get(0).getAsJsonObject();
        order.addProperty("orderState", "3".equals(str(shop, "distributionType")) ? 2 : 1);
        order.addProperty("payMethod", payMethod);
        for (JsonElement e : order.getAsJsonArray("shopList")) {
            e.getAsJsonObject().addProperty("orderState", order.get("orderState").getAsInt());
        }
        for (JsonElement e : itemsOf(order, null)) {
            e.getAsJsonObject().addProperty("refundState", -1);
        }
    }

    /**
     * Pays the orders of mainIds: balance (userPayType 8) at once, if it covers them; Alipay (7)
     * and WeChat (6) get a prepay id that stays unpaid until the order is marked paid.
     */
    private Object pay(Req req) throws Refused {
        JsonArray orders = unpaid(req, req.need("mainIds"));
        double total = 0;
        for (JsonElement e : orders) {
            total += num(e.getAsJsonObject(), "recordPayPrice");
        }
        String type = req.need("userPayType");
        if ("8".equals(type)) {
            JsonObject user = Accounts.user(server, req);
            if (num(user, "balance") < total) {
                throw new Refused("余额不足");
            }
            user.addProperty("balance", Math.round((num(user, "balance") - total) * 100) / 100.0);
            for (JsonElement e : orders) {
                markPaid(e.getAsJsonObject(), 1);
            }
            return ok(null);
        }
        if (!"6".equals(type) && !"7".equals(type)) {
            throw new Refused("不支持的支付方式");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("prepayid", "PP" + server.newId());
        payment.addProperty("mainIds", req.need("mainIds"));
        payment.addProperty("money", money(total));
        payment.addProperty("payType", type);
        payment.addProperty("paid", false);
        server.table("shopPayments").add(payment);
        JsonObject data = new JsonObject();
        data.addProperty("prepayid", str(payment, "prepayid"));
        if ("7".equals(type)) {
            data.addProperty("aliPayResult", "out_trade_no=" + str(payment, "prepayid") + "&total_amount=" + money(total));
        } else {
            data.addProperty("appid", "wx-platform-example");
            data.addProperty("partnerid", "platform");
            data.addProperty("packageX", "Sign=WXPay");
            data.addProperty("noncestr", java.util.UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", Integer.toHexString(str(payment, "prepayid").hashCode()));
        }
        return ok(data);
    }

    /** Whether the payment of a prepay id went through; its orders are marked paid once it has. */
    private Object payState(Req req) throws Refused {
        JsonObject payment = server.find("shopPayments", "prepayid", req.need("orderId"));
        if (payment == null) {
            // Another order of the portal (recharge, top-up, meter, parking): settled by the payment's notice.
            JsonObject other = server.find("portalOrders", "prepayid", req.need("orderId"));
            payment = other == null ? null : other.getAsJsonObject("order");
            if (payment != null && payment.get("paid").getAsBoolean()) {
                return ok(null);
            }
            throw new Refused(payment == null ? "支付订单不存在" : "订单未支付");
        }
        if (!payment.get("paid").getAsBoolean()) {
            throw new Refused("订单未支付");
        }
        for (String mainId : str(payment, "mainIds").split(",")) {
            for (JsonElement e : server.filter("shopOrders", "mainId", mainId)) {
                if (e.getAsJsonObject().get("orderState").getAsInt() == 0) {
                    markPaid(e.getAsJsonObject(), "6".equals(str(payment, "payType")) ? 2 : 3);
                }
            }
        }
        return ok(null);
    }

    // ---- orders ----

    private JsonObject ownOrder(Req req, String orderNo) throws Refused {
        String userId = str(Accounts.user(server, req), "userId");
        for (JsonElement e : server.filter("shopOrders", "userId", userId)) {
            if (str(e.getAsJsonObject().getAsJsonArray("shopList").get(0).getAsJsonObject(), "orderNo").equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused("订单不存在");
    }

    private static JsonObject shopOf(JsonObject order) {
        return order.getAsJsonArray("shopList").get(0).getAsJsonObject();
    }

    private static void setState(JsonObject order, int state) {
        order.addProperty("orderState", state);
        shopOf(order).addProperty("orderState", state);
    }

    /** The user's orders, newest first: one by recordId (or its mainId) or orderNo, or a page by state. */
    private Object orders(Req req) throws Refused {
        String userId = str(Accounts.user(server, req), "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.filter("shopOrders", "userId", userId)) {
            JsonObject order = e.getAsJsonObject();
            String recordId = req.param("recordId");
            String orderNo = req.param("orderNo");
            String state = req.param("orderState");
            if ((recordId == null || recordId.equals(str(order, "recordId")) || recordId.equals(str(order, "mainId")))
                    && (orderNo == null || orderNo.equals(str(shopOf(order), "orderNo")))
                    && (state == null || state.isEmpty() || state.equals(str(order, "orderState")))) {
                rows.add(0, order);
            }
        }
        return page(rows, req);
    }

    private Object cancelOrder(Req req) throws Refused {
        JsonObject order = ownOrder(req, req.need("orderNo"));
        req.need("cancelCause");
        if (order.get("orderState").getAsInt() != 0) {
            throw new Refused("订单已支付，不能取消");
        }
        setState(order, 5);
        order.addProperty("cancelCause", req.param("cancelCause"));
        Marketing.giveBack(server, Accounts.user(server, req), (int) num(order, "exchangeIntegral"), "取消订单退还积分");
        return ok(null);
    }

    /** Receipt of a shipped order (state 3) or completion of a taken service order (state 2). */
    private Object confirmOrder(Req req) throws Refused {
        JsonObject order = ownOrder(req, req.need("orderNo"));
        int state = order.get("orderState").getAsInt();
        if (order.get("operationState").getAsInt() != 0) {
            throw new Refused("退款处理中，不能确认");
        }
        if (state != 3 && !(state == 2 && shopOf(order).get("whetherToOrder").getAsInt() >= 1)) {
            throw new Refused("订单当前状态不能确认");
        }
        setState(order, 4);
        return ok(null);
    }

    private JsonArray itemsOf(JsonObject order, String itemIds) {
        JsonArray out = new JsonArray();
        String ids = "," + (itemIds == null ? "" : itemIds) + ",";
        for (JsonElement e : shopOf(order).getAsJsonArray("items")) {
            if (itemIds == null || ids.contains("," + str(e.getAsJsonObject(), "itemId") + ",")) {
                out.add(e);
            }
        }
        return out;
    }

    /** The waybill of a shipped order, as the store entered it ("logistics" on the order). */
    private Object orderLogistics(Req req) throws Refused {
        JsonObject order = ownOrder(req, req.need("orderNo"));
        JsonArray out = new JsonArray();
        if (order.has("logistics")) {
            JsonObject waybill = order.getAsJsonObject("logistics").deepCopy();
            waybill.add("item", itemsOf(order, null));
            out.add(waybill);
        }
        return ok(out);
    }

    // ---- after-sales ----

    /** What the chosen lines cost, their share of the discount taken off; freight is not refunded. */
    private double refundable(JsonObject order, String itemIds) throws Refused {
        JsonArray items = itemsOf(order, itemIds);
        if (items.size() == 0) {
            throw new Refused("请选择退款商品");
        }
        double sum = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("refundState").getAsInt() != -1 && item.get("refundState").getAsInt() != 2) {
                throw new Refused("商品已在退款中");
            }
            sum += num(item, "itemPrice") * item.get("itemNum").getAsInt();
        }
        double total = num(order, "recordItemTotal");
        return total == 0 ? 0 : sum - num(order, "recordDiscountPrice") * sum / total;
    }

    private Object refundMoney(Req req) throws Refused {
        JsonObject order = ownOrder(req, req.need("orderNo"));
        JsonObject data = new JsonObject();
        data.addProperty("refundAmount", money(refundable(order, req.need("itemIds"))));
        return ok(data);
    }

    private Object refundReasons(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("shopRefundReasons")) {
            JsonObject reason = new JsonObject();
            reason.addProperty("refundReason", e.getAsString());
            out.add(reason);
        }
        return ok(out);
    }

    private Object refundGoods(Req req) throws Refused {
        JsonArray out = new JsonArray();
        for (JsonElement e : itemsOf(ownOrder(req, req.need("orderNo")), null)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("itemSubtotal", money(num(item, "itemPrice") * item.get("itemNum").getAsInt()));
            out.add(item);
        }
        return ok(out);
    }

    private Object upload(Req req) throws Refused {
        req.need("type");
        JsonObject data = new JsonObject();
        String id = server.newId();
        data.addProperty("id", id);
        data.addProperty("filepath", "http://img.platform.example/upload/" + id + ".jpg");
        return ok(data);
    }

    private static JsonObject step(String text) {
        JsonObject step = new JsonObject();
        step.addProperty("refundScheduleText", text);
        step.addProperty("newest", true);
        return step;
    }

    /** A refund of paid lines, waiting for the store (state 3); the order is held until it ends. */
    private Object applyRefund(Req req) throws Refused {
        JsonObject order = ownOrder(req, req.need("orderNo"));
        if (order.get("orderState").getAsInt() == 0 || order.get("orderState").getAsInt() == 5) {
            throw new Refused("订单未支付，不能退款");
        }
        String itemIds = req.need("itemIds");
        double max = refundable(order, itemIds);
        double amount;
        try {
            amount = Double.parseDouble(req.need("refundAmount"));
        } catch (NumberFormatException e) {
            throw new Refused("退款金额有误");
        }
        if (amount <= 0 || amount > max + 0.001) {
            throw new Refused("退款金额不能大于" + money(max) + "元");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("refundId", server.newId());
        refund.addProperty("refundNo", "TK" + str(refund, "refundId"));
        refund.addProperty("userId", str(order, "userId"));
        refund.addProperty("orderNo", req.param("orderNo"));
        refund.addProperty("shopId", str(shopOf(order), "shopId"));
        refund.addProperty("shopName", str(shopOf(order), "shopName"));
        refund.addProperty("distributionType", str(shopOf(order), "distributionType"));
        refund.addProperty("orderState", order.get("orderState").getAsInt());
        refund.addProperty("refundType", Integer.parseInt(req.need("refundType")));
        refund.addProperty("refundState", 3);
        refund.addProperty("againApplyRefund", 0);
        refund.addProperty("refundAmount", money(amount));
        refund.addProperty("refundRemark", req.need("refundReason"));
        refund.addProperty("refundInstructions", req.param("refundInstructions"));
        refund.addProperty("refundCredentialsInfo", req.param("refundCredentials"));
        refund.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        JsonArray items = new JsonArray();
        for (JsonElement e : itemsOf(order, itemIds)) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("refundState", 0);
            item.addProperty("refundId", str(refund, "refundId"));
            JsonObject row = item.deepCopy();
            row.addProperty("itemNum", str(item, "itemNum"));
            row.addProperty("itemSubtotal", money(num(item, "itemPrice") * item.get("itemNum").getAsInt()));
            items.add(row);
        }
        refund.add("items", items);
        JsonArray steps = new JsonArray();
        steps.add(step("退款申请已提交，等待商家处理"));
        refund.add("refunds", steps);
        server.table("shopRefunds").add(refund);
        order.addProperty("operationState", 1);
        order.addProperty("applyRefundState", 1);
        return ok(null);
    }

    private JsonObject ownRefund(Req req, String refundId) throws Refused {
        JsonObject refund = server.find("shopRefunds", "refundId", refundId);
        if (refund == null || !str(refund, "userId").equals(str(Accounts.user(server, req), "userId"))) {
            throw new Refused("退款单不存在");
        }
        return refund;
    }

    /** The user's refunds, newest first, or the one of refundId (or of orderNo and itemId). */
    private Object refunds(Req req) throws Refused {
        String userId = str(Accounts.user(server, req), "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.filter("shopRefunds", "userId", userId)) {
            JsonObject refund = e.getAsJsonObject();
            String refundId = req.param("refundId");
            String orderNo = req.param("orderNo");
            String itemId = req.param("itemId");
            if ((refundId == null || refundId.isEmpty() || refundId.equals(str(refund, "refundId")))
                    && (orderNo == null || orderNo.isEmpty() || orderNo.equals(str(refund, "orderNo")))
                    && (itemId == null || itemId.isEmpty() || str(refund, "items").contains(itemId))) {
                rows.add(0, refund);
            }
        }
        return page(rows, req);
    }

    /** Ends a refund that the store has not paid out; its lines and the order are free again. */
    private void close(JsonObject refund, String text) throws Refused {
        refund.addProperty("refundState", 2);
        for (JsonElement e : refund.getAsJsonArray("refunds")) {
            e.getAsJsonObject().addProperty("newest", false);
        }
        refund.getAsJsonArray("refunds").add(step(text));
        for (JsonElement e : server.table("shopOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(shopOf(order), "orderNo").equals(str(refund, "orderNo"))) {
                for (JsonElement i : itemsOf(order, null)) {
                    if (str(i.getAsJsonObject(), "refundId").equals(str(refund, "refundId"))) {
                        i.getAsJsonObject().addProperty("refundState", 2);
                    }
                }
                order.addProperty("operationState", 0);
            }
        }
    }

    private Object cancelRefund(Req req) throws Refused {
        JsonObject refund = ownRefund(req, req.need("refundId"));
        int state = refund.get("refundState").getAsInt();
        if (state < 3) {
            throw new Refused("退款已结束，不能取消");
        }
        close(refund, "买家已取消退款申请");
        return ok(null);
    }

    /** The buyer's waybill for goods sent back, once the store has agreed (state 4). */
    private Object sendBack(Req req) throws Refused {
        JsonObject refund = ownRefund(req, req.need("refundId"));
        if (refund.get("refundState").getAsInt() != 4) {
            throw new Refused("当前退款状态不能发货");
        }
        JsonObject delivery = server.find("shopDeliveries", "id", req.need("deliveryTypeId"));
        if (delivery == null) {
            throw new Refused("快递公司不存在");
        }
        refund.addProperty("refundState", 5);
        refund.addProperty("expressNo", req.need("refundExpressNo"));
        refund.addProperty("deliveryTypeName", str(delivery, "deliveryTypeName"));
        for (JsonElement e : refund.getAsJsonArray("refunds")) {
            e.getAsJsonObject().addProperty("newest", false);
        }
        refund.getAsJsonArray("refunds").add(step("买家已发货，等待商家收货"));
        return ok(null);
    }

    private Object refundLogistics(Req req) throws Refused {
        JsonObject refund = ownRefund(req, req.need("refundId"));
        JsonArray out = new JsonArray();
        if (refund.has("expressNo")) {
            JsonObject waybill = new JsonObject();
            waybill.addProperty("deliveryTypeName", str(refund, "deliveryTypeName"));
            waybill.addProperty("expressNo", str(refund, "expressNo"));
            waybill.add("item", refund.getAsJsonArray("items"));
            JsonArray track = new JsonArray();
            JsonObject sent = new JsonObject();
            sent.addProperty("status", "已揽收");
            sent.addProperty("time", str(refund, "createTime"));
            sent.addProperty("newest", true);
            track.add(sent);
            waybill.add("list", track);
            out.add(waybill);
        }
        return ok(out);
    }
}
