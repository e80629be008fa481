// Stand-in backend (package stubserver): accounts. Stands in for the app backend's account side:
// users (collection "users", keyed by JwSn) with their phone, password, token and resume; the SMS
// codes it "sends" (kept per phone, printed in the log, checked once); the IM user sigs; and the
// views of a user the app reads (Account on sign-in, AccountInfo for the "mine" tab).
// Phone numbers and passwords come DES-encrypted the way bczp.activity.utils.EncryptUtil sends
// them (the app's own transport encoding); this side reads them back with the same scheme.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Users {

    /** Account states the app branches on after a sign-in (LoginViewModel). */
    static final int STATE_OK = 0;
    static final int STATE_REGISTER = 2;
    static final int STATE_MULTI = 3;
    static final int STATE_BIND = 4;

    private static final byte[] DES_IV = {0x0E, 0x12, 0x7E, 0x56, 0x37, 0x47, 0x16, 0x1B};
    private static final byte[] DES_KEY = {0, 0, 0, 0, 0, 0, 0, 0};

    private final Store mStore;
    private final PrintStream mLog;
    private final SecureRandom mRandom = new SecureRandom();
    /** How long a code sent stays good. */
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;

    /** phone -> code last sent to it, and when. */
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, Long> mCodeTimes = new HashMap<>();

    Users(Store store, PrintStream log) {
        mStore = store;
        mLog = log;
    }

    // ------------------------------------------------------------------ transport encoding

    /** A phone or password as sent: plain digits stay, anything else is read as the app's DES. */
    static String decode(String value) {
        if (value == null || value.isEmpty() || value.matches("\\d{5,15}")) {
            return value == null ? "" : value;
        }
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES_KEY, "DES"), new IvParameterSpec(DES_IV));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /** A value encoded the way the app decodes phone numbers it receives (EncryptUtil.decryptDES). */
    static String encode(String value) {
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY, "DES"), new IvParameterSpec(DES_IV));
            return Base64.getEncoder().encodeToString(c.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return value;
        }
    }

    // ------------------------------------------------------------------ lookups

    static JsonObject byToken(Store store, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return store.first("users", u -> token.equals(Json.str(u, "Token")) && !Json.bool(u, "Deleted"));
    }

    JsonObject byPhone(String phone) {
        return mStore.first("users", u -> phone.equals(Json.str(u, "Mobile")) && !Json.bool(u, "Deleted"));
    }

    JsonObject bySn(String jwSn) {
        return mStore.get("users", jwSn);
    }

    /** The user's main resume (the one their ResSn names, else their first), or null. */
    JsonObject resume(JsonObject user) {
        if (user == null) {
            return null;
        }
        JsonObject r = mStore.get("resumes", Json.str(user, "ResSn"));
        if (r != null) {
            return r;
        }
        String sn = Json.str(user, "JwSn");
        return mStore.first("resumes", x -> sn.equals(Json.str(x, "JwSn")));
    }

    // ------------------------------------------------------------------ SMS codes

    /** "Sends" a code to the phone: keeps it and prints it in the log; returns it. */
    String sendCode(String phone, String purpose) {
        String code = String.format("%06d", mRandom.nextInt(1_000_000));
        synchronized (mCodes) {
            mCodes.put(phone, code);
            mCodeTimes.put(phone, System.currentTimeMillis());
        }
        mLog.println("[stubserver] SMS to " + phone + " (" + purpose + "): code " + code);
        return code;
    }

    /**
     * Whether the code is the one last sent to the phone, within its life. A code stays good for
     * its whole life, since the app sends it again when it goes on to choose among the phone's
     * accounts.
     */
    boolean checkCode(String phone, String code) {
        synchronized (mCodes) {
            String kept = mCodes.get(phone);
            Long sent = mCodeTimes.get(phone);
            return kept != null && code != null && !code.isEmpty() && kept.equals(code.trim())
                    && sent != null && System.currentTimeMillis() - sent < CODE_LIFE_MS;
        }
    }

    /** The code last sent to the phone, or null. */
    String keptCode(String phone) {
        synchronized (mCodes) {
            return mCodes.get(phone);
        }
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    // ------------------------------------------------------------------ accounts

    /** A new user for the phone, not yet through the registration steps (state 2). */
    JsonObject register(String phone, String password, String siteCode) {
        JsonObject u = Json.o(
                "Mobile", phone,
                "Password", password == null ? "" : password,
                "Name", "",
                "Sex", "",
                "Pic", "",
                "Email", "",
                "SiteCode", siteCode,
                "RegDate", Store.now(),
                "State", STATE_REGISTER,
                "Coin", 0,
                "CreditPoint", 0,
                "JwVip", 0);
        mStore.add("users", u);
        JsonObject resume = ResumeApi.newResume(mStore, u, "我的简历");
        u.add("ResSn", resume.get("ResSn"));
        mLog.println("[stubserver] registered user " + Json.str(u, "JwSn") + " for " + phone);
        return u;
    }

    /** Starts a session: a fresh token; returns the Account view. */
    JsonObject signIn(JsonObject user, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mStore.update(user, u -> {
            u.addProperty("Token", token);
            u.addProperty("PreviousLogin", Json.str(u, "LastLogin"));
            u.addProperty("LastLogin", Store.now());
            if (r != null && r.has("UmKey")) {
                u.addProperty("UmKey", r.str("UmKey"));
            }
        });
        return account(user);
    }

    /** The Account bean the app stores on sign-in (bczp.activity.data.bean.Account). */
    JsonObject account(JsonObject u) {
        JsonObject resume = resume(u);
        return Json.o(
                "Token", Json.str(u, "Token"),
                "JwSn", Json.str(u, "JwSn"),
                "SiteCode", Json.str(u, "SiteCode"),
                "State", Json.num(u, "State"),
                "Jw_Name", Json.str(u, "Name"),
                "Jw_Contact_Phone", Json.str(u, "Mobile"),
                "Jw_Pic", Json.str(u, "Pic"),
                "Jw_Email", Json.str(u, "Email"),
                "ResSn", resume == null ? 0 : Json.num(resume, "ResSn"),
                "RegCount", mStore.count("users", x -> Json.str(x, "Mobile").equals(Json.str(u, "Mobile"))),
                "CompleteStatus", completeStatus(u));
    }

    /** Which registration parts are filled in (AccountInfo.CompleteStatusBean). */
    JsonObject completeStatus(JsonObject u) {
        JsonObject r = resume(u);
        boolean base = r != null && !Json.str(r, "Name").isEmpty() && !Json.str(r, "Sex").isEmpty();
        boolean job = r != null && !Json.str(r, "JobCategory").isEmpty();
        boolean edu = r != null && Json.arr(r, "EducationList").size() > 0;
        boolean work = r != null && (Json.arr(r, "ExperienceList").size() > 0 || "0".equals(Json.str(r, "WorkExpr")));
        return Json.o("BaseInfoStatus", base, "JobStatus", job, "EducationStatus", edu,
                "WorkExprStatus", work, "CompleteResSn", r == null ? "" : Json.str(r, "ResSn"));
    }

    /** The "mine" tab's data (bczp.activity.data.bean.AccountInfo), counted from the store. */
    JsonObject accountInfo(JsonObject u) {
        String sn = Json.str(u, "JwSn");
        JsonObject r = resume(u);
        java.util.function.Predicate<JsonObject> mine = x -> sn.equals(Json.str(x, "JwSn"));
        int favorites = mStore.count("favorites", mine);
        int follows = mStore.count("follows", mine);
        int applies = mStore.count("applications", mine);
        int interviews = mStore.count("interviews", mine);
        int invitations = mStore.count("invitations", mine);
        int newInvitations = mStore.count("invitations", x -> mine.test(x) && !Json.bool(x, "IsRead"));
        int viewedMe = mStore.count("resumeViews", mine);
        int iViewed = mStore.count("browseHistory", mine);
        boolean signed = Store.today().equals(Json.str(u, "LastSignIn"));
        JsonObject info = Json.o(
                "IsNewReg", Json.num(u, "State") == STATE_REGISTER,
                "ServicePhone", mStore.configStr("servicePhone"),
                "SitePath", Json.str(u, "SiteCode"),
                "HasCheckEdu", mStore.count("eduVerifications", x -> mine.test(x) && Json.num(x, "State") == 2) > 0 ? 1 : 0,
                "HasBindWx", !Json.str(u, "WxOpenId").isEmpty(),
                "Age", r == null ? 0 : Json.num(r, "Age"),
                "HasBuyOnTop", false,
                "AutoRefExpireDate", "",
                "WeiChatId", Json.str(u, "WeChatNo"),
                "Vip2ExpireDate", "",
                "Vip1ExpireDate", "",
                "JwVip", 0,
                "HasSign", signed ? 1 : 0,
                "Res_Sex", r == null ? 0 : Json.num(r, "Sex"),
                "CollectedJobCount", favorites,
                "CompleteStatus", completeStatus(u),
                "ConcernedEntCount", follows,
                "BrowseCount", iViewed,
                "HaveGoldTag", r != null && Json.arr(r, "GoldTagList").size() > 0,
                "SiteCode", Json.str(u, "SiteCode"),
                "ShareUrl", "",
                "Jw_Name", Json.str(u, "Name"),
                "pic", Json.str(u, "Pic"),
                "Jw_Click_Counter", viewedMe,
                "Coin", String.valueOf(Json.num(u, "Coin")),
                "Jw_Previous_Login", Json.str(u, "PreviousLogin"),
                "HasCheckInd", 0,
                "HasCheckEmail", 0,
                "HasCheckMobile", 1,
                "CreditPoint", Json.num(u, "CreditPoint"),
                "Mobile", Json.str(u, "Mobile"),
                "Email", Json.str(u, "Email"),
                "recwant", interviews,
                "recinv", invitations,
                "newrecinv", newInvitations,
                "jobApply", applies,
                "clickedhistory", viewedMe,
                "queryhistory", iViewed,
                "refuse", mStore.count("applications", x -> mine.test(x) && Json.num(x, "State") == 3),
                "recommend", mStore.count("recommendations", mine),
                "favorlist", mStore.count("favoriteGroups", mine),
                "QuickReply", mStore.configArray("quickReplies"),
                "UserSig", "",
                // The part-time wishes are a resume of their own that the app merges into the
                // full-time one, so only the others count as the user's resumes.
                "ResumeCount", mStore.count("resumes", x -> mine.test(x) && !"兼职".equals(Json.str(x, "JobKind"))));
        return info;
    }

    // ------------------------------------------------------------------ IM

    /** The IM user sig for an IM id ("jw" + JwSn): kept per id, made on first request. */
    String userSig(String imId) {
        JsonObject sig = mStore.first("userSigs", x -> imId.equals(Json.str(x, "UserId")));
        if (sig == null) {
            String value = "sig." + imId + "." + hash(imId + ":" + UUID.randomUUID()).substring(0, 24);
            sig = mStore.add("userSigs", Json.o("UserId", imId, "Sig", value, "Created", Store.now()));
        }
        return Json.str(sig, "Sig");
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }

    /** The users sharing a phone (several accounts on one phone). */
    JsonArray accountsOf(String phone) {
        JsonArray a = new JsonArray();
        for (JsonObject u : mStore.where("users", x -> phone.equals(Json.str(x, "Mobile")) && !Json.bool(x, "Deleted"))) {
            JsonObject r = resume(u);
            a.add(Json.o("Jw_SN", Json.num(u, "JwSn"), "Jw_Name", Json.str(u, "Name"),
                    "Res_Sex", r == null ? 0 : Json.num(r, "Sex"), "Jw_Reg_Date", Json.str(u, "RegDate"),
                    "Resume_Name", r == null ? "" : Json.str(r, "Title")));
        }
        return a;
    }
}
