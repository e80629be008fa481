// Stand-in backend (package stubserver): sign-in and registration. Stands in for the backend's
// SMS code login (/Jw/v2_1/JwLogin.ashx get_code/submit; an unknown phone registers), password
// login, reset and binding (/Jw/Login.ashx), accounts sharing a phone (/Jw/GetAccountByMobile.ashx),
// account settings, account deletion, third-party bindings, the tablet's ID card registration, the
// "mine" tab's account data and the IM user sigs. Codes are checked against the ones it "sent";
// a wrong or empty code, a wrong password or an unknown account fail with the reason as Message.
// One-tap carrier login and QQ/WeChat logins can't be verified here: they answer not signed in.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

final class LoginApi {

    private LoginApi() {
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;
        Users users = c.users;

        // SMS code for sign-in (and the tablet's registration).
        t.on("/Jw/v2_1/JwLogin.ashx", "get_code", r -> {
            String phone = Users.decode(r.str("Mobile"));
            if (!Users.isPhone(phone)) {
                return Api.fail("请输入正确的手机号");
            }
            users.sendCode(phone, "login");
            return Api.ok("");
        });
        // Sign in with the code. An unknown phone gets a new account that still has to go through
        // the registration steps (state 2); a phone with several accounts asks to choose (state 3).
        t.on("/Jw/v2_1/JwLogin.ashx", "submit", r -> {
            String phone = Users.decode(r.str("Mobile"));
            if (r.str("Code").isEmpty()) {
                return Api.fail("请输入验证码");
            }
            if (!users.checkCode(phone, r.str("Code"))) {
                return Api.fail("验证码错误或已过期");
            }
            List<JsonObject> accounts = s.where("users", u -> phone.equals(Json.str(u, "Mobile")) && !Json.bool(u, "Deleted"));
            if (accounts.size() > 1) {
                return Api.ok(Json.o("Token", "", "State", Users.STATE_MULTI, "RegCount", accounts.size()));
            }
            JsonObject user = accounts.isEmpty() ? users.register(phone, "", r.siteCode()) : accounts.get(0);
            bindThird(s, user, r);
            return Api.ok(users.signIn(user, r));
        });
        // One-tap login: the carrier's token can't be checked here.
        t.on("/Jw/v2_1/JwLogin.ashx", "api_login", r -> Api.fail("一键登录暂不可用，请使用验证码登录"));

        // /Jw/Login.ashx serves password login, reset by code, third-party checks and binding,
        // told apart by their parameters.
        t.on("/Jw/Login.ashx", r -> {
            String loginWay = r.str("LoginWay");
            if (r.has("NewPassword")) {
                String phone = Users.decode(r.str("mobile"));
                if (!users.checkCode(phone, r.str("Code"))) {
                    return Api.fail("验证码错误或已过期");
                }
                JsonObject user = users.byPhone(phone);
                if (user == null) {
                    return Api.fail("该手机号未注册");
                }
                String pwd = Users.decode(r.str("NewPassword"));
                s.update(user, u -> u.addProperty("Password", pwd));
                return Api.ok(users.signIn(user, r));
            }
            if (r.has("username")) {
                JsonObject user = findAccount(c, r.str("username"));
                if (user == null) {
                    return Api.fail("账号不存在");
                }
                String pwd = Users.decode(r.str("password"));
                if (Json.str(user, "Password").isEmpty() || !Json.str(user, "Password").equals(pwd)) {
                    return Api.fail("用户名或密码错误");
                }
                bindThird(s, user, r);
                return Api.ok(users.signIn(user, r));
            }
            if (r.has("OpenId")) {
                // A QQ/WeChat account: signed in when bound to an account, else asked to bind.
                String field = openIdField(loginWay);
                JsonObject user = s.first("users", u -> r.str("OpenId").equals(Json.str(u, field)) && !Json.bool(u, "Deleted"));
                if (user == null) {
                    return Api.ok(Json.o("Token", "", "State", Users.STATE_BIND));
                }
                return Api.ok(users.signIn(user, r));
            }
            return Api.fail("请输入账号和密码");
        });

        // Accounts on one phone: list them, clear the phone from all, or sign in to one.
        t.on("/Jw/GetAccountByMobile.ashx", r -> {
            if (r.has("Token")) {
                return Api.fail("一键登录暂不可用，请使用验证码登录");
            }
            String phone = Users.decode(r.str("Mobile"));
            if (!users.checkCode(phone, r.str("Code"))) {
                return Api.fail("验证码错误或已过期");
            }
            if (r.has("isClearMobile")) {
                List<JsonObject> accounts = s.where("users", u -> phone.equals(Json.str(u, "Mobile")));
                for (JsonObject u : accounts) {
                    s.update(u, x -> x.addProperty("Mobile", ""));
                }
                return Api.ok();
            }
            if (r.has("JwSn")) {
                JsonObject user = users.bySn(r.str("JwSn"));
                if (user == null || !phone.equals(Json.str(user, "Mobile"))) {
                    return Api.fail("账号不存在");
                }
                if (r.has("NewPassword")) {
                    s.update(user, u -> u.addProperty("Password", Users.decode(r.str("NewPassword"))));
                }
                return Api.ok(users.signIn(user, r));
            }
            List<JsonObject> rows = Json.objects(users.accountsOf(phone));
            return Api.ok(Api.pageObject(rows, rows.size(), true));
        });

        // Account settings: a user name for password login, or a new password.
        t.on("/Jw/Setting.ashx", "Password", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String pwd = Users.decode(r.str("Password"));
            if (pwd.length() < 6) {
                return Api.fail("密码至少6位");
            }
            s.update(r.user, u -> {
                u.addProperty("Password", pwd);
                u.addProperty("Token", "");
            });
            return Api.ok();
        });
        t.on("/Jw/Setting.ashx", "Account", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String name = r.str("Account");
            if (s.first("users", u -> name.equals(Json.str(u, "Account"))) != null) {
                return Api.fail("该账号已被使用");
            }
            s.update(r.user, u -> u.addProperty("Account", name));
            return Api.ok();
        });

        // Deleting the account: a code to the phone, then the code and a reason.
        t.on("/Jw/WrittenOff.ashx", "GetCode", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            users.sendCode(Json.str(r.user, "Mobile"), "delete account");
            return Api.ok("");
        });
        t.on("/Jw/WrittenOff.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String phone = Users.decode(r.str("Mobile"));
            if (!phone.equals(Json.str(r.user, "Mobile")) || !users.checkCode(phone, r.str("Code"))) {
                return Api.fail("验证码错误或已过期");
            }
            s.update(r.user, u -> {
                u.addProperty("Deleted", true);
                u.addProperty("DeleteReason", r.str("Reason"));
                u.addProperty("Token", "");
            });
            return Api.ok("");
        });

        // Third-party bindings of the signed-in account.
        t.on("/Jw/JwBind/GetBind.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return Api.ok(Json.o("IsBindWx", !Json.str(r.user, "WxOpenId").isEmpty(), "WxNickName", Json.str(r.user, "WxNickName"),
                    "IsBindQQ", !Json.str(r.user, "QQOpenId").isEmpty(), "QQNickName", Json.str(r.user, "QQNickName")));
        });
        t.on("/Jw/JwBind/NewBind.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String field = openIdField(r.str("LoginWay"));
            JsonObject other = s.first("users", u -> r.str("OpenId").equals(Json.str(u, field)) && u != r.user);
            if (other != null) {
                return Api.fail("该账号已绑定其他用户");
            }
            bindThird(s, r.user, r);
            return Api.ok();
        });

        // The "mine" tab's account data and counts.
        t.on("/Jw/PersonalInfo.ashx", r -> r.user == null ? Api.needLogin() : Api.ok(users.accountInfo(r.user)));
        t.on("/Jw/JwInfo.ashx", r -> r.user == null ? Api.needLogin() : Api.ok(users.accountInfo(r.user)));
        t.on("/Jw/JwCompleteInfo.ashx", "submit", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            s.update(r.user, u -> ResumeApi.put(u, r, "Name", "JwName", "Sex", "Sex", "Email", "Email"));
            return Api.ok();
        });

        // IM user sig for the IM id ("jw" + JwSn) of the signed-in user.
        t.on("/im/api/User/GetUserSig", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String id = r.str("sn");
            if (!id.equals("jw" + r.jwSn())) {
                return Api.fail("用户不匹配");
            }
            return Api.ok(users.userSig(id));
        });

        // The tablet kiosk: a user found by ID card, registered with phone and code, applying.
        t.on("/Jw/IdCardProject.ashx", "getInfo", r -> {
            JsonObject card = s.first("idCards", x -> Json.str(x, "IdCard").equals(r.str("IdCard", "idcard")));
            JsonObject user = card == null ? null : users.bySn(Json.str(card, "JwSn"));
            if (user == null) {
                return Api.fail(Api.NOT_FOUND, "未注册");
            }
            return Api.ok(padAccount(c, user, card, users.signIn(user, r)));
        });
        // The company's contact phone (encrypted; empty when it has none), asked for by entSn.
        t.on("/Jw/IdCardProject.ashx", "getMobile", r -> {
            JsonObject ent = c.jobs.ent(r.str("entSn"));
            return ent == null ? Api.notFound("企业") : Api.ok(Users.encode(Json.str(ent, "ContactPhone")));
        });
        t.on("/Jw/IdCardProject.ashx", "get_code", r -> {
            String phone = Users.decode(r.str("Mobile"));
            if (!Users.isPhone(phone)) {
                return Api.fail("请输入正确的手机号");
            }
            users.sendCode(phone, "kiosk");
            return Api.ok("");
        });
        t.on("/Jw/IdCardProject.ashx", "register", r -> {
            String phone = Users.decode(r.str("Mobile"));
            if (!users.checkCode(phone, r.str("Code"))) {
                return Api.fail("验证码错误或已过期");
            }
            JsonObject user = users.byPhone(phone);
            if (user == null) {
                user = users.register(phone, "", r.siteCode());
            }
            final JsonObject u0 = user;
            s.update(user, u -> ResumeApi.put(u, r, "Name", "Name", "Sex", "Gender"));
            // The job wanted and the experience go on the user's resume, where the account reads them.
            s.update(c.users.resume(user), x -> ResumeApi.put(x, r, "JobCategory", "jobType", "WorkExpr", "exprYears"));
            JsonObject card = c.store.add("idCards", Json.o("IdCard", r.str("IdCard"), "JwSn", Json.num(u0, "JwSn"),
                    "Name", r.str("Name"), "Address", r.str("addr", "Address")));
            return Api.ok(padAccount(c, user, card, users.signIn(user, r)));
        });
        t.on("/Jw/IdCardProject.ashx", "applyJob", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return JobApi.apply(c, r, r.str("JobSns", "JobSn", "jobsn"), "kiosk");
        });
    }

    static String openIdField(String loginWay) {
        return "QQ".equalsIgnoreCase(loginWay) ? "QQOpenId" : "WxOpenId";
    }

    /** Records a QQ/WeChat account on the user when the request carries one. */
    static void bindThird(Store s, JsonObject user, Req r) {
        if (!r.has("OpenId")) {
            return;
        }
        String way = r.str("LoginWay");
        s.update(user, u -> {
            u.addProperty(openIdField(way), r.str("OpenId"));
            u.addProperty("QQ".equalsIgnoreCase(way) ? "QQNickName" : "WxNickName", r.str("NickName"));
        });
    }

    /** A user by phone, account name or id. */
    static JsonObject findAccount(Ctx c, String name) {
        return c.store.first("users", u -> !Json.bool(u, "Deleted") && (name.equals(Json.str(u, "Mobile"))
                || name.equals(Json.str(u, "Account")) || name.equals(Json.str(u, "JwSn")) || name.equals(Json.str(u, "Email"))));
    }

    static JsonObject padAccount(Ctx c, JsonObject user, JsonObject card, JsonObject account) {
        JsonObject x = c.users.resume(user);
        String cat = Dict.split(Json.str(x, "JobCategory")).isEmpty() ? "" : Dict.split(Json.str(x, "JobCategory")).get(0);
        return Json.o("JwSn", Json.str(user, "JwSn"), "ResSn", Json.num(x, "ResSn"), "Pic", Json.str(user, "Pic"),
                "picAvatarPath", Json.str(user, "Pic"), "Name", Json.str(user, "Name"), "Gender", ResumeApi.sex(Json.str(user, "Sex")),
                "IdCard", Json.str(card, "IdCard"), "Address", Json.str(card, "Address"), "Token", Json.str(account, "Token"),
                "JobCategory", cat, "JobCategoryName", c.dict.categoryName(cat), "ExprYears", Json.str(x, "WorkExpr"),
                "ExprYearsName", c.dict.exprName(Json.str(x, "WorkExpr")));
    }
}
