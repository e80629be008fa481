// Stand-in backend (package stubserver): paid products and orders. Stands in for the backend's
// product lists and prices (collection "products", by Sign and group), orders (/Jw/Pay.ashx
// AddOrder, /Jw/Vip.ashx GetPayLog/getpaydetail, the WeChat pay parameters) and the paid
// services behind them: apply-to-top, search top placement, auto refresh, auto apply, resume
// templates, AI polishing, job competitiveness, inner referral, certificates and the VIP card.
// Orders are made and stay unpaid: nothing here marks one paid, so no purchase, VIP or credit
// check is passed; each service answers as for a user who has not bought it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ShopApi {

    private ShopApi() {
    }

    /** The app's names of some product groups (the "product" of its price lists) and the group here. */
    static final String[][] GROUP_NAMES = {{"resume_on_top", "ontop"}, {"education_verify", "verify_edu"}, {"jwvip", "refresh"}};

    /** Products of a group, in the shape of AppProduct. */
    static List<JsonObject> products(Ctx c, String name) {
        String group = name;
        for (String[] g : GROUP_NAMES) {
            if (g[0].equalsIgnoreCase(name)) {
                group = g[1];
            }
        }
        final String wanted = group;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : c.store.where("products", p -> wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(Json.str(p, "Group"))
                || wanted.equalsIgnoreCase(Json.str(p, "Sign")))) {
            out.add(product(p));
        }
        return out;
    }

    static JsonObject product(JsonObject p) {
        return Json.o("ProductId", Json.num(p, "ProductId"), "Count", Json.str(p, "Count"), "Intro", Json.str(p, "Intro"),
                "ShowUnitPrice", false, "Sign", Json.str(p, "Sign"), "Name", Json.str(p, "Name"), "Money", Json.dbl(p, "Money"),
                "OldMoney", Json.dbl(p, "OldMoney"), "Discount", Json.dbl(p, "OldMoney") > 0 ? Json.dbl(p, "Money") / Json.dbl(p, "OldMoney") : 1,
                "Unit", Json.str(p, "Unit"), "Day", Json.num(p, "Day"), "UnitPrice", Json.str(p, "Money"),
                "DownloadCount", Json.num(p, "DownloadCount"), "Cover", Json.str(p, "Cover"), "HasBuy", false);
    }

    /** The product of a Sign: one of the products, else the resume template the template list signs template_<TempId>. */
    static JsonObject bySign(Ctx c, String sign) {
        JsonObject p = c.store.first("products", p0 -> sign.equalsIgnoreCase(Json.str(p0, "Sign")));
        JsonObject tp = p == null && sign.startsWith("template_") ? c.store.get("templates", sign.substring("template_".length())) : null;
        return tp == null ? p : templateProduct(tp);
    }

    /** A resume template as a product. */
    static JsonObject templateProduct(JsonObject tp) {
        return Json.o("ProductId", Json.num(tp, "TempId"), "Sign", "template_" + Json.str(tp, "TempId"), "Name", Json.str(tp, "Name"),
                "Money", Json.dbl(tp, "Money"), "OldMoney", Json.dbl(tp, "Money"), "Unit", "份", "Cover", Json.str(tp, "ImgUrl"),
                "DownloadCount", Json.num(tp, "DownloadCount"));
    }

    /** Whether the user has a paid order for a product of the group (never, here). */
    static boolean bought(Ctx c, Req r, String group) {
        return r.user != null && !c.mine("orders", r, o -> Json.bool(o, "IsPay") && group.equalsIgnoreCase(Json.str(o, "Group"))).isEmpty();
    }

    /** Makes an unpaid order for the request's product (Sign), count and coupon. */
    static Api.Answer addOrder(Ctx c, Req r) {
        if (r.user == null) {
            return Api.needLogin();
        }
        JsonObject p = bySign(c, r.str("Sign"));
        if (p == null) {
            return Api.notFound("商品");
        }
        int count = Math.max(1, r.num("count", 1));
        if (String.valueOf(count).equals(Json.str(p, "Count"))) {
            // The product sheet sends the product's own count (its days or times): one of it.
            count = 1;
        }
        double money = Json.dbl(p, "Money") * count;
        String coupon = r.str("CouponId");
        // The product sheet sends 0 when no coupon is picked.
        if (!coupon.isEmpty() && !coupon.equals("0")) {
            JsonObject mine = PersonalApi.first(c.mine("userCoupons", r, u -> coupon.equals(Json.str(u, "CouponId")) && !Json.bool(u, "IsUsed")));
            JsonObject cp = c.store.get("coupons", coupon);
            if (mine == null || cp == null || !Json.strings(cp, "Products").contains(Json.str(p, "Sign"))
                    || Json.str(cp, "ExpireTime").compareTo(Store.now()) < 0) {
                return Api.fail("优惠券不可用");
            }
            money = Math.max(0.01, money - Json.dbl(cp, "Price"));
        }
        String num = "NO" + System.currentTimeMillis() + c.store.newId();
        int payType = r.num("PayType", 1);
        JsonObject order = c.addMine("orders", r, Json.o("OrderNum", num, "Sign", Json.str(p, "Sign"), "Group", Json.str(p, "Group"),
                "ProductName", Json.str(p, "Name"), "Count", count, "Money", String.format("%.2f", money), "PayType", payType,
                "IsPay", false, "State", "待支付", "CreateTime", Store.now(), "CouponId", coupon, "Remark", r.str("Remark"),
                "EntSn", r.str("EntSN"), "Channel", r.str("channel")));
        return Api.ok(confirm(c, order, p));
    }

    /**
     * The pay sheet of an order (ConfirmData): amounts and the pay parameters to hand over: the
     * WeChat request's for an order paid by WeChat (PayType 2), else Alipay's.
     */
    static JsonObject confirm(Ctx c, JsonObject o, JsonObject p) {
        // The pay parameters are built locally rather than obtained from a payment service. For
        // WeChat, the prepay id is "prepay_" plus the order number, and the nonce and sign are cut
        // from hashes of that number; WeChat Pay issues prepay ids from its own order API and
        // checks signs made with the merchant key. The Alipay partner, seller and private key are
        // left empty.
        String num = Json.str(o, "OrderNum");
        boolean wechat = Json.num(o, "PayType") == 2;
        return Json.o("Count", Json.str(o, "Count"), "UnitPrice", Json.str(p, "Money"), "ProName", Json.str(o, "ProductName"),
                "Name", Json.str(o, "ProductName"), "Unit", Json.str(p, "Unit"), "OldMoney", Json.str(p, "OldMoney"),
                "Money", Json.str(o, "Money"), "OrderNum", num, "Pay", Json.str(o, "Money"), "PARTNER", "", "SELLER", "",
                "RSA_PRIVATE", "", "RETURNCALL_URL", "{host}/pay/notify.ashx",
                "appid", wechat ? c.store.configStr("wxAppId") : "", "partnerid", "", "packagevalue", "Sign=WXPay",
                "noncestr", Users.hash(num).substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "prepayid", "prepay_" + num, "sign", Users.hash(num + ":sign").substring(0, 32));
    }

    static JsonObject orderLog(JsonObject o) {
        return Json.o("OrderNum", Json.str(o, "OrderNum"), "ProductCount", Json.str(o, "Count"), "Pay", Json.str(o, "Money"),
                "TotalPrice", Json.str(o, "Money"), "PaySuccessDate", "", "ProductName", Json.str(o, "ProductName"),
                "PayIcon", "{host}/img/pay-" + Json.num(o, "PayType") + ".png", "IsPay", Json.bool(o, "IsPay"), "PARTNER", "", "SELLER", "",
                "RSA_PRIVATE", "", "PayType", Json.num(o, "PayType"), "IsOperSuccess", false, "Id", Json.num(o, "JwSn"),
                "State", Json.str(o, "State"), "RETURNCALL_URL", "", "IsClosed", Json.bool(o, "IsClosed"), "PostDate", Json.str(o, "CreateTime"));
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;
        String vip = "/Jw/Vip.ashx";

        // Orders.
        t.on("/Jw/Pay.ashx", "AddOrder", r -> addOrder(c, r));
        t.on("/Jw/Pay.ashx", "GetOrderInfo", r -> {
            JsonObject p = bySign(c, r.str("Sign"));
            if (p == null) {
                return Api.notFound("商品");
            }
            return Api.ok(Json.o("Count", "1", "UnitPrice", Json.str(p, "Money"), "ProName", Json.str(p, "Name"), "Name", Json.str(p, "Name"),
                    "Unit", Json.str(p, "Unit"), "OldMoney", Json.str(p, "OldMoney"), "Money", Json.str(p, "Money"), "OrderNum", "",
                    "Pay", Json.str(p, "Money")));
        });
        t.on(vip, "GetPayLog", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            // state 0: all orders; 1: the ones still to pay (the app's 待付款订单 tab): unpaid, not closed.
            String state = r.str("state");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Store.newestFirst(c.mine("orders", r, o -> !state.equals("1")
                    || !Json.bool(o, "IsPay") && !Json.bool(o, "IsClosed")), "CreateTime")) {
                rows.add(orderLog(o));
            }
            return Api.page(rows, r, 20);
        });
        t.on(vip, "getpaydetail", r -> {
            JsonObject o = r.user == null ? null : c.own("orders", r, r.str("ordernum"));
            return o == null ? (r.user == null ? Api.needLogin() : Api.notFound("订单")) : Api.ok(orderLog(o));
        });
        t.on(vip, "GetLongPayUrl", r -> {
            JsonObject o = r.user == null ? null : c.own("orders", r, r.str("id"));
            return o == null ? Api.notFound("订单") : Api.ok("{host}/web/pay/Order.aspx?no=" + Json.str(o, "OrderNum"));
        });
        // WeChat pay parameters of an unpaid order (the payment itself happens in WeChat).
        t.on("/weixinpay/GetWeiXinPayParam.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject o = c.own("orders", r, r.str("OrderNo"));
            if (o == null) {
                return Api.notFound("订单");
            }
            if (Json.bool(o, "IsPay")) {
                return Api.fail("订单已支付");
            }
            JsonObject conf = confirm(c, o, bySign(c, Json.str(o, "Sign")));
            return Api.ok(Json.o("Pay", Json.str(o, "Money"), "UnitPrice", Json.str(conf, "UnitPrice"), "ProName", Json.str(o, "ProductName"),
                    "OrderNum", Json.str(o, "OrderNum"), "appid", c.store.configStr("wxAppId"), "partnerid", "", "prepayid", Json.str(conf, "prepayid"),
                    "noncestr", Json.str(conf, "noncestr"), "timestamp", Json.str(conf, "timestamp"), "packagevalue", "Sign=WXPay",
                    "sign", Json.str(conf, "sign"), "Count", Json.str(o, "Count")));
        });

        // Product lists.
        t.on("/api/vip/GetProductPriceList.ashx", r -> Api.ok(Json.arr(products(c, r.str("product")))));
        t.on("/jw/HasBuyProduct.ashx", r -> Api.ok(bought(c, r, r.str("product"))));
        t.on("/Api/Vip/Get_JwVipProduct.ashx", r -> {
            JsonArray gold = new JsonArray();
            JsonArray black = new JsonArray();
            for (JsonObject p : s.where("products", p -> Json.str(p, "Group").startsWith("vip"))) {
                JsonObject card = Json.o("Sign", Json.str(p, "Sign"), "Name", Json.str(p, "Name"), "Price", (int) Json.dbl(p, "Money"),
                        "OriginalPrice", (int) Json.dbl(p, "OldMoney"), "Unit", Json.str(p, "Unit"), "IsHot", Json.bool(p, "IsHot"));
                (Json.str(p, "Group").equals("vip_black") ? black : gold).add(card);
            }
            return Api.ok(Json.o("GoldCard", gold, "BlackGoldCard", black));
        });
        t.on("/jw/GetJwVipPropStatus.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return Api.ok(Json.o("IsShow", true, "Title", "开通会员", "Content", "开通会员可置顶投递、刷新简历", "Url", "{host}/web/adv/JwVip/Index3.aspx"));
        });

        // Apply-to-top and search top placement.
        t.on(vip, "get_apply_on_top_count", r -> r.user == null ? Api.ok(0) : Api.ok(Json.num(r.user, "ApplyTopCount")));
        t.on(vip, "get_apply_on_top", r -> {
            List<JsonObject> rows = products(c, "applytop");
            return Api.ok(Api.pageObject(rows, rows.size(), true));
        });
        t.on(vip, "GetOnTopInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = c.resume(r);
            return Api.ok(Json.o("JobType", c.dict.categoryNames(Json.str(x, "JobCategory")), "City", ResumeApi.names(c, Json.str(x, "WorkCity"), true),
                    "IsOpen", false, "DayLeft", "0", "ExpireDate", ""));
        });
        t.on(vip, "GetOnTopList", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = c.resume(r);
            JsonArray rows = new JsonArray();
            for (JsonObject p : products(c, "ontop")) {
                rows.add(Json.o("Day", (double) Json.num(p, "Day"), "Sign", Json.str(p, "Sign"), "Name", Json.str(p, "Name"),
                        "Intro", Json.str(p, "Intro"), "Money", Json.dbl(p, "Money"), "OldMoney", String.valueOf(Json.dbl(p, "OldMoney"))));
            }
            return Api.ok(Json.o("Count", rows.size(), "ResInfo", Json.o("City", ResumeApi.names(c, Json.str(x, "WorkCity"), true),
                    "JobType", c.dict.categoryNames(Json.str(x, "JobCategory"))), "Datas", rows));
        });
        // Fails for every user, whether or not an order exists, because no order is marked paid
        // here.
        t.on(vip, "ChangeOnTopState", r -> Api.fail(Api.NOT_SATISFIED, "请先购买简历置顶服务"));
        t.on("/vipevaluate.json", r -> Api.ok(s.configArray("vipComments")));

        // Auto refresh: setting times needs the service bought.
        t.on(vip, "GetRefreshInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return Api.ok(Json.o("RefreshTime1", Json.str(r.user, "RefreshTime1"), "RefreshTime2", Json.str(r.user, "RefreshTime2"),
                    "RefreshTime3", Json.str(r.user, "RefreshTime3"), "AutoRefExpireDate", ""));
        });
        t.on(vip, "EditRefreshInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (!bought(c, r, "refresh")) {
                return Api.fail(Api.NOT_SATISFIED, "请先开通自动刷新服务");
            }
            s.update(r.user, u -> ResumeApi.put(u, r, "RefreshTime1", "time1", "RefreshTime2", "time2", "RefreshTime3", "time3"));
            return Api.ok();
        });

        // Auto apply: the settings can be kept; switching it on needs the service bought.
        t.on(vip, "getautoapplylist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.where("products", p -> "autoapply".equals(Json.str(p, "Group")))) {
                rows.add(Json.o("Day", Json.num(p, "Day"), "Sign", Json.str(p, "Sign"), "Name", Json.str(p, "Name"), "Intro", Json.str(p, "Intro"),
                        "Money", Json.str(p, "Money"), "OldMoney", Json.str(p, "OldMoney")));
            }
            return Api.page(rows, r, 20);
        });
        t.on(vip, "getautoapplysetting", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject a = PersonalApi.first(c.mine("autoApply", r));
            JsonObject x = c.resume(r);
            JsonObject src = a == null ? new JsonObject() : a;
            String cats = a == null ? Json.str(x, "JobCategory") : Json.str(a, "JobCategory");
            String city = a == null ? Json.str(x, "WorkCity") : Json.str(a, "City");
            return Api.ok(Json.o("ResSn", a == null ? Json.str(x, "ResSn") : Json.str(a, "ResSn"), "VoteResSetup", Json.bool(src, "On"),
                    "ExprYears", Json.num(src, "ExprYears"), "WorkCity", city, "JobType", null, "Learn", Json.num(src, "Learn"), "Money", 0,
                    "JobKind", null, "IsFaceTalk", false, "WorkCityCn", ResumeApi.names(c, city, true), "JobTypeCn", null,
                    "JobCategory", cats, "JobCategoryCn", c.dict.categoryNames(cats), "Salary_Range", Json.num(src, "Salary_Range"),
                    "Remaining", 0, "ExpireDate", "", "PtSalaryUnit", Json.num(src, "PtSalaryUnit"), "PtSalary", Json.num(src, "PtSalary")));
        });
        t.on(vip, "editautoapplyinfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject a = PersonalApi.first(c.mine("autoApply", r));
            if (a == null) {
                a = c.addMine("autoApply", r, Json.o("On", false));
            }
            s.update(a, x -> ResumeApi.put(x, r, "ResSn", "ResSn", "JobCategory", "JobCategory", "City", "City", "ExprYears", "ExprYears",
                    "Learn", "Learn", "Salary_Range", "Salary_Range", "PtSalary", "PtSalary", "PtSalaryUnit", "PtSalaryUnit"));
            return Api.ok("保存成功");
        });
        t.on(vip, "setautoapplystate", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (r.flag("State") && !bought(c, r, "autoapply")) {
                return Api.fail(Api.NOT_SATISFIED, "请先购买自动投递服务");
            }
            JsonObject a = PersonalApi.first(c.mine("autoApply", r));
            if (a != null) {
                s.update(a, x -> x.addProperty("On", r.flag("State")));
            }
            return Api.ok(r.flag("State") ? "已开启" : "已关闭");
        });

        // SMS notices of interviews and resume views: switching them on needs them bought.
        t.on(vip, "GetMsmInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return Api.ok(sms(r.user, true, ""));
        });
        t.on(vip, "EditMsmInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            boolean on = r.flag("interviewMsm") || r.flag("entlookMsm");
            if (on && Json.num(r.user, "MsmCount") <= 0) {
                return Api.ok(sms(r.user, false, "短信条数不足，请先购买"));
            }
            s.update(r.user, u -> {
                u.addProperty("SendInterviewMsm", r.flag("interviewMsm"));
                u.addProperty("SendEntLookMsm", r.flag("entlookMsm"));
            });
            return Api.ok(sms(r.user, true, "设置成功"));
        });

        // Certificates: education and identity, kept for review (state 0 reviewing).
        t.on(vip, "GetEduInfoList", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray rows = new JsonArray();
            for (JsonObject v : c.mine("eduVerifications", r)) {
                rows.add(Json.o("Id", Json.str(v, "Id"), "State", Json.num(v, "State"), "ShowState", verifyState(Json.num(v, "State")),
                        "School", Json.str(v, "School"), "Specialty", Json.str(v, "Major"), "CertificateNo", Json.str(v, "CertificateNo"),
                        "UnPassMsg", Json.str(v, "UnPassMsg"), "Learn", learnId(Json.str(v, "Learn")), "Graduationtime", Json.str(v, "Graduationtime"), "ImgUrl", Json.str(v, "ImgUrl")));
            }
            // Count: the verifications bought and not yet used, which the app needs to add one
            // (none here, as nothing is paid).
            return Api.ok(Json.o("Count", 0, "AddNum", 0, "DeleNum", 0, "AdditionData", null, "Info", null, "Datas", rows));
        });
        t.on(vip, new String[]{"AddEduInfo", "EditEduInfo"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (!r.action().startsWith("edit")) {
                return Api.fail(Api.NOT_SATISFIED, "请先购买学历认证");
            }
            JsonObject v = c.own("eduVerifications", r, r.str("Id"));
            if (v == null) {
                return Api.notFound("学历认证");
            }
            s.update(v, x -> {
                ResumeApi.put(x, r, "Learn", "Learn", "School", "School", "Major", "Major", "CertificateNo", "CertificateNo", "Graduationtime", "Graduationtime");
                x.addProperty("State", 1);
                if (!r.uploads.isEmpty()) {
                    x.addProperty("ImgUrl", "{host}/files/verify/" + Json.str(x, "Id") + "/" + r.uploads.get(0).name);
                }
            });
            return Api.okMsg("已提交，等待审核", null);
        });
        t.on(vip, "GetIndentityInfoList", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray rows = new JsonArray();
            for (JsonObject v : c.mine("idVerifications", r)) {
                rows.add(Json.o("Id", Json.str(v, "Id"), "JwName", Json.str(v, "JwName"), "State", Json.num(v, "State"),
                        "ShowState", verifyState(Json.num(v, "State")), "IdentityNo", Json.str(v, "IdentityNo"), "ResBirthday", Json.str(v, "Birthday"),
                        "ShowBirthday", Json.str(v, "Birthday"), "Sex", Json.str(v, "Sex"), "ShowSex", ResumeApi.sex(Json.str(v, "Sex")),
                        "Hukou", Json.str(v, "Hukou"), "HukouCn", c.dict.regionName(Json.str(v, "Hukou")), "UnPassMsg", "",
                        "ImgUrl", Json.str(v, "ImgUrl"), "ImgUrl2", Json.str(v, "ImgUrl2")));
            }
            return Api.ok(Json.o("Count", rows.size(), "AddNum", 0, "DeleNum", 0, "AdditionData", null, "Info", null, "Datas", rows));
        });
        t.on(vip, new String[]{"AddIndentityInfo", "EditIndentityInfo"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (!r.action().startsWith("edit")) {
                return Api.fail(Api.NOT_SATISFIED, "请先购买身份认证");
            }
            JsonObject v = c.own("idVerifications", r, r.str("Id"));
            if (v == null) {
                return Api.notFound("身份认证");
            }
            s.update(v, x -> {
                ResumeApi.put(x, r, "JwName", "JwName", "Sex", "Sex", "Hukou", "Hukou", "IdentityNo", "IdentityNo", "Birthday", "Birthday");
                x.addProperty("State", 1);
                for (int i = 0; i < r.uploads.size() && i < 2; i++) {
                    x.addProperty(i == 0 ? "ImgUrl" : "ImgUrl2", "{host}/files/verify/" + Json.str(x, "Id") + "/" + r.uploads.get(i).name);
                }
            });
            return Api.okMsg("已提交，等待审核", null);
        });

        // Resume templates: the free ones download, the paid ones need buying.
        t.on("/jw/resumetemplat/getlist.ashx", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject tp : s.all("templates")) {
                rows.add(Json.o("TemplatId", Json.num(tp, "TempId"), "ImgUrl", Json.str(tp, "ImgUrl"), "ThumbnailUrl", Json.str(tp, "ImgUrl"),
                        "CompleteImgUrl", Json.str(tp, "ImgUrl"), "HasBuy", Json.dbl(tp, "Money") == 0));
            }
            return Api.ok(Json.o("YCIsEffective", false, "YCExpirationDate", "", "TemplatList", rows));
        });
        // The year card is always answered as not held, without any lookup.
        t.on("/jw/resumetemplat/getproductlist.ashx", "hasyearcard", r -> Api.ok(false));
        t.on("/jw/resumetemplat/getproductlist.ashx", "buylist", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return Api.list(new ArrayList<JsonObject>());
        });
        t.on("/jw/resumetemplat/getproductlist.ashx", "gettemplist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tp : s.all("templates")) {
                JsonObject p = product(templateProduct(tp));
                p.addProperty("HasBuy", Json.dbl(tp, "Money") == 0);
                rows.add(p);
            }
            return Api.list(rows);
        });
        t.on("/jw/resumetemplat/getproductlist.ashx", r -> Api.ok(Json.arr(products(c, "template"))));
        t.on("/jw/resumetemplat/download.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject tp = s.get("templates", r.str("templateId"));
            if (tp == null) {
                return Api.notFound("模板");
            }
            if (Json.dbl(tp, "Money") > 0) {
                return Api.fail(Api.NOT_SATISFIED, "该模板需购买后下载");
            }
            s.update(tp, x -> x.addProperty("DownloadCount", Json.num(x, "DownloadCount") + 1));
            String file = "resume-" + r.str("resumeSn") + "-" + Json.str(tp, "TempId") + ".docx";
            if (r.has("email")) {
                // This stub sends no mail: the address and file name only go to the log, and the
                // download link is returned the same way with or without an address.
                c.log.println("[stubserver] mail to " + r.str("email") + ": " + file);
            }
            return Api.ok(Json.o("DownloadUrl", "{host}/files/template/" + file, "YCIsEffective", false, "YCExpirationDate", "", "FileName", file));
        });

        // AI polishing of resume text: a few free uses, then paid ones (none bought here).
        t.on("/Jw/Ai.ashx", "getprice", r -> {
            JsonObject p = PersonalApi.first(s.where("products", p0 -> "ai".equals(Json.str(p0, "Group"))));
            return p == null ? Api.notFound("商品") : Api.ok(product(p));
        });
        t.on("/Jw/Ai.ashx", "getcount", r -> r.user == null ? Api.ok(0) : Api.ok(Json.num(r.user, "AiPaidCount")));
        t.on("/Jw/Ai.ashx", "getfreecount", r -> r.user == null ? Api.ok(0)
                : Api.ok(Math.max(0, 3 - c.mine("aiLogs", r, a -> !Json.bool(a, "IsPay")).size())));
        t.on("/Jw/Ai.ashx", "getai", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            boolean paid = r.flag("ispay");
            if (paid ? Json.num(r.user, "AiPaidCount") <= 0 : c.mine("aiLogs", r, a -> !Json.bool(a, "IsPay")).size() >= 3) {
                return Api.fail(Api.NOT_SATISFIED, paid ? "次数不足，请先购买" : "免费次数已用完");
            }
            String text = r.str("contentEx");
            if (text.trim().isEmpty()) {
                return Api.fail("请先填写内容");
            }
            JsonObject log = c.addMine("aiLogs", r, Json.o("ExperID", r.num("experid", 0), "Type", r.num("type", 0),
                    "ContentEx", text, "ContentAI", polish(text), "IsPay", paid, "AddTime", Store.now()));
            return Api.ok(aiView(log));
        });
        t.on("/Jw/Ai.ashx", "getlist", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray out = new JsonArray();
            for (JsonObject a : Store.newestFirst(c.mine("aiLogs", r, a -> Json.str(a, "ExperID").equals(r.str("experid"))
                    && (!r.has("type") || Json.str(a, "Type").equals(r.str("type")))), "AddTime")) {
                out.add(aiView(a));
            }
            return Api.ok(out);
        });
        t.on("/Jw/Ai.ashx", "updatelog", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            int n = 0;
            for (String id : Dict.split(r.str("logids"))) {
                JsonObject a = c.own("aiLogs", r, id);
                if (a != null) {
                    s.update(a, x -> x.addProperty("ExperID", r.num("experid", 0)));
                    n++;
                }
            }
            return Api.ok(n);
        });

        // Job competitiveness: a paid analysis; without it the check answers "buy first".
        t.on("/api/CompetitivenessCompare/CheckStatus.ashx", r -> {
            if (r.user == null) {
                return Api.ok(Json.o("Code", 103, "Message", "请先登录"));
            }
            return Api.ok(Json.o("Code", Json.num(r.user, "CompeteCount") > 0 ? 101 : 102, "Message", "购买后可查看职位竞争力"));
        });
        t.on("/Api/CompetitivenessCompare/Get_LeftTimes.ashx", r -> Api.ok(r.user == null ? 0 : Json.num(r.user, "CompeteCount")));
        t.on("/Api/CompetitivenessCompare/Get_Product.ashx", r -> {
            JsonArray out = new JsonArray();
            // The row reads "竞争力分析 x " + Name: the name is the count with its unit ("3次").
            for (JsonObject p : s.where("products", p -> "competition".equals(Json.str(p, "Group")))) {
                out.add(Json.o("Sign", Json.str(p, "Sign"), "Name", Json.str(p, "Count") + Json.str(p, "Unit"), "Money", Json.str(p, "Money"),
                        "OldMoney", Json.str(p, "OldMoney"), "Discount", 1.0, "UnitPrice", Json.str(p, "Money"), "Count", Json.str(p, "Count")));
            }
            return Api.ok(out);
        });
        t.on("/api/CompetitivenessCompare/Get_CompetitivenessCompare.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            // Every user is without the analysis bought, so the check alone is answered.
            return Api.fail(Api.NOT_SATISFIED, "请先购买职位竞争力分析");
        });

        // Inner referral cards (bought through the web page; none are bought here).
        t.on("/Jw/Rec/GetRecActivityInfo.ashx", r -> {
            JsonObject x = r.user == null ? null : c.resume(r);
            List<String> cats = x == null ? new ArrayList<>() : Dict.split(Json.str(x, "JobCategory"));
            List<String> cities = x == null ? new ArrayList<>() : Dict.split(Json.str(x, "WorkCity"));
            // The page offers the resume's job types and places by name, as tags to pick from.
            JsonArray catNames = new JsonArray();
            cats.forEach(code -> catNames.add(c.dict.categoryNames(code)));
            JsonArray cityNames = new JsonArray();
            cities.forEach(code -> cityNames.add(ResumeApi.names(c, code, true)));
            return Api.ok(Json.o("No", "", "JobCategoryCn", c.dict.categoryNames(String.join(",", cats)),
                    "WorkPlaceCn", ResumeApi.names(c, String.join(",", cities), true), "HasBuy", false,
                    "JobCategory", catNames, "WorkPlace", cityNames));
        });
        t.on("/Jw/Rec/ResumeRecSetting.ashx", "getpaylist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.where("products", p -> "innerrefer".equals(Json.str(p, "Group")))) {
                out.add(Json.o("Name", Json.str(p, "Name"), "Intro", Json.str(p, "Intro"), "Sign", Json.str(p, "Sign"),
                        "Money", Json.str(p, "Money"), "CardCount", Json.num(p, "Count"), "OldMoney", Json.str(p, "OldMoney")));
            }
            return Api.ok(out);
        });
        t.on("/Jw/Rec/ResumeRecSetting.ashx", "savesetting", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            // The settings of a card held (No), or, before buying one, those the card to buy gets.
            JsonObject card = c.own("innerRefers", r, r.str("No"));
            if (card != null) {
                s.update(card, x -> ResumeApi.put(x, r, "WorkPlace", "WorkPlace", "JobCate", "JobCate", "ResSn", "ResSn"));
            } else {
                s.update(r.user, u -> u.add("InnerReferSetting", Json.o("WorkPlace", r.str("WorkPlace"), "JobCate", r.str("JobCate"),
                        "ResSn", r.str("ResSn"), "Sign", r.str("Sign"))));
            }
            return Api.ok();
        });
        t.on("/Jw/Rec/ResumeRecSetting.ashx", "getmyorder", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject card : c.mine("innerRefers", r)) {
                rows.add(Json.o("No", Json.str(card, "Id"), "Title", "内推卡", "SubTitle", Json.str(card, "JobCate"),
                        "CreateTime", Json.str(card, "AddDate"), "Status", Json.str(card, "Status")));
            }
            return Api.page(rows, r, 20);
        });
        // A card: its facts under Info (its number is its key), the jobs it was referred to, the steps taken.
        t.on("/Jw/Rec/ResumeRecDetail.ashx", r -> {
            JsonObject card = r.user == null ? null : c.own("innerRefers", r, r.str("No"));
            if (card == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("内推卡");
            }
            JsonObject info = card.deepCopy();
            info.addProperty("No", Json.str(card, "Id"));
            return Api.ok(Json.o("Info", info, "JobLog", Json.arr(card, "JobLog"), "OperLog", Json.arr(card, "OperLog")));
        });
        // A refund: only of an expired card with referrals left, for the money of those left.
        t.on("/Jw/Rec/AddRefund.ashx", new String[]{"get", "submit"}, r -> {
            JsonObject card = r.user == null ? null : c.own("innerRefers", r, r.str("No"));
            if (card == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("内推卡");
            }
            int buy = Json.num(card, "BuyCount");
            int left = buy - Json.num(card, "RecCount");
            if (!"已过期".equals(Json.str(card, "Status")) || left <= 0) {
                return Api.fail("该内推卡不可退款");
            }
            if (r.action().equals("submit")) {
                s.update(card, x -> {
                    ResumeApi.put(x, r, "RefundAccount", "Account", "RefundName", "UserName", "RefundMobile", "Mobile");
                    x.addProperty("Status", "退款中");
                });
                return Api.okMsg("已提交退款申请", null);
            }
            return Api.ok(Json.o("Title", "内推卡", "CardCount", left, "No", Json.str(card, "Id"),
                    "Money", String.format("%.2f", Json.dbl(card, "Money") * left / Math.max(1, buy))));
        });

        // The shop page's data: the products on sale.
        t.on("/Jw/Shop.ashx", r -> Api.ok(Json.arr(products(c, r.str("group")))));
        // A link companies can open to see the resume's contact: only for a paid-up resume link.
        t.on("/ent/showresumelink.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = c.users.resume(r.user);
            return Api.ok(Json.o("Jw_SN", r.jwSn(), "Jw_Contact_Mobile", Json.str(x, "Mobile"), "Jw_Contact_Phone", Json.str(x, "ContactPhone"),
                    "Jw_Contact_QQ", Json.str(x, "ContactQq"), "Jw_Contact_Address", Json.str(x, "Address"),
                    "lxfsContent", "{host}/web/resume/Share.aspx?ressn=" + Json.str(x, "ResSn"), "Jw_Contact_Checked", Json.bool(x, "IsMobileChecked")));
        });
    }

    static JsonObject sms(JsonObject u, boolean ok, String message) {
        return Json.o("IsSuccess", ok, "Message", message, "MsmCount", Json.num(u, "MsmCount"),
                "SendInterviewMsm", Json.bool(u, "SendInterviewMsm"), "SendEntLookMsm", Json.bool(u, "SendEntLookMsm"));
    }

    /** The app's education levels: it reads their ids (10 小学 .. 80 博士) and sends their names. */
    static final String[] LEARN = {"小学", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};

    static String learnId(String learn) {
        int i = java.util.Arrays.asList(LEARN).indexOf(learn);
        return i < 0 ? learn : String.valueOf((i + 1) * 10);
    }

    /** The app's state texts: 1 等待审核, 2 审核通过, -1 审核未通过 (EduVerificationInfo). */
    static String verifyState(int state) {
        return state == 2 ? "审核通过" : state == -1 ? "审核未通过" : "等待审核";
    }

    static JsonObject aiView(JsonObject a) {
        return Json.o("ID", Json.num(a, "Id"), "Jwsn", Json.num(a, "JwSn"), "ExperID", Json.num(a, "ExperID"), "Type", Json.num(a, "Type"),
                "ContentEx", Json.str(a, "ContentEx"), "ContentAI", Json.str(a, "ContentAI"), "IsPay", Json.bool(a, "IsPay"),
                "AddTime", Json.str(a, "AddTime"));
    }

    /** The polished text: the sentences numbered one to a line, each ending with a full stop. */
    static String polish(String text) {
        String[] parts = text.trim().split("[。；;！!\\n]+");
        StringBuilder b = new StringBuilder();
        int n = 0;
        for (String p : parts) {
            String s = p.trim().replaceAll("^[0-9]+[.、)]\\s*", "");
            if (s.isEmpty()) {
                continue;
            }
            b.append(++n).append(". ").append(s).append("。\n");
        }
        return b.toString().trim();
    }
}
