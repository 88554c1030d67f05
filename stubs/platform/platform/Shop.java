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
        server.route(UrlStore.Market.userReceiveCoupon, s::receiveCoupon);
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
                    || !(str(store, "shopName").contains(keyWord) || str(store, "categoryName").contains(keyWord))) {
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
            rows.sort("1".equals(req.param("sales")) ? by.reversed() : by);
        } else if (!"".equals(str(rows.isEmpty() ? new JsonObject() : rows.get(0), "distance"))) {
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> Double.parseDouble(str(o, "distance")));
            rows.sort("1".equals(req.param("distance")) ? by.reversed() : by);
        }
        return page(rows, req);
    }

    JsonObject item(String itemId) throws Refused {
        JsonObject item = server.find("shopGoods", "itemId", itemId);
        if (item == null) {
            throw new Refused("商品不存在");
        }
        return item;
    }

    /** The goods of a SKU id. */
    JsonObject itemOfSku(String skuInfo) throws Refused {
        for (JsonElement e : server.table("shopGoods")) {
            for (JsonElement sku : e.getAsJsonObject().getAsJsonArray("specSku")) {
                if (str(sku.getAsJsonObject(), "skuInfo").equals(skuInfo)) {
                    return e.getAsJsonObject();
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

    /** A user takes one coupon at most; it is kept in the user's "coupons". */
    private Object receiveCoupon(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonObject coupon = server.find("shopCoupons", "couponId", req.need("couponId"));
        if (coupon == null) {
            throw new Refused("优惠券不存在");
        }
        JsonArray taken = user.has("coupons") ? user.getAsJsonArray("coupons") : new JsonArray();
        user.add("coupons", taken);
        if (taken.toString().contains("\"" + str(coupon, "couponId") + "\"")) {
            throw new Refused("您已领取过该优惠券");
        }
        taken.add(str(coupon, "couponId"));
        JsonObject data = new JsonObject();
        data.addProperty("remark", "领取成功");
        return ok(data);
    }
}
