package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store.Bank;
import stubserver.Store.Event;
import stubserver.Store.Txn;
import stubserver.Store.User;

/** Stand-in server calls for sign-in, profile, bank and PAN details, wallet, winnings and transactions. */
final class Accounts extends Api {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        Store st = s.store;

        // ---- sign-in and registration ----
        s.on("checkForUpdation_v2_13.php", q -> {
            int v = q.i("version_code", -1);
            Store.App app = st.seed.app;
            return v >= app.version_code ? r(0, "You have the latest version")
                    : v >= app.min_supported ? r(1, "A new version is available") : r(2, "This version is no longer supported. Update to continue");
        });
        s.on("Is_user_exist.php", q -> q.u != null ? r(1, "User exists") : r(0, "User not registered"));
        s.on("Is_mobile_number_exist.php", q -> {
            String phone = q.any("phone_number", "mobile_number", "mobile");
            for (User u : st.users.values())
                if (!phone.isEmpty() && phone.equals(u.phone) && (q.s("country_code").isEmpty() || q.s("country_code").equals(u.cc))) return r(1, "Mobile number already registered");
            return r(0, "Mobile number available");
        });
        s.on("User_registration.php", q -> {
            String id = q.s("user_id");
            if (id.isEmpty()) return r(0, "User id missing");
            if (q.u != null) return r(0, "User already registered");
            User u = new User();
            u.id = id; u.name = q.s("name"); u.email = q.s("email"); u.cc = q.s("country_code"); u.state = q.s("state");
            u.phone = q.any("phone_number", "mobile_number", "mobile");
            u.token = token();
            st.users.put(id, u);
            if (st.seed.signup_bonus > 0) st.txn(u, "7", st.seed.signup_bonus, "Credited", "Sign up bonus", null);
            return r(1, "Registration successful", "User_info", arr(userInfo(u)));
        });
        s.on("User_login1.php", q -> {
            if (q.u == null) return r(0, "User not registered");
            q.u.token = token(); q.u.device = q.s("device_id");
            return r(1, "Signed in", "User_info", arr(userInfo(q.u)));
        });
        s.on("User_logout.php", q -> {
            String cate = q.s("cate");
            if (cate.equals("user_except_device")) return r(3, "Signed out from other devices");
            q.u.token = "";
            return cate.equals("device_only") ? r(2, "Signed out") : r(1, "Signed out from all devices");
        });
        s.on("Put_instance_id.php", q -> { q.u.instance = q.s("Instance_id_token"); return r(1, "Instance id saved"); });

        // ---- profile ----
        s.on("Load_user_name.php", q -> r(1, "User found", "success_nickname", q.u.nickname.isEmpty() ? 0 : 1,
                "success_user_image", q.u.image.isEmpty() ? 0 : 1, "name", arr(o("name", q.u.name)),
                "nickname", arr(o("nickname", q.u.nickname)), "user_image", arr(o("image_id", q.u.image))));
        s.on("Nic_name_change/get_all_nickname.php", q -> {
            JsonArray a = new JsonArray();
            for (User u : st.users.values()) if (!u.nickname.isEmpty()) a.add(o("nickname", u.nickname));
            return a.size() == 0 ? "nothing" : a;
        });
        s.on("Nic_name_change/save_nickname.php", q -> {
            String nick = q.any("nickname", "nick_name", "nic_name", "name");
            if (nick.isEmpty()) return r(0, "Enter a nickname");
            for (User u : st.users.values()) if (u != q.u && nick.equalsIgnoreCase(u.nickname)) return r(0, "Nickname already taken");
            q.u.nickname = nick;
            return r(1, "Nickname saved");
        });
        s.on("Feedback/Insert_feedback.php", q -> {
            String text = q.any("feedback", "message", "text");
            if (text.isEmpty()) return r(0, "Feedback is empty");
            st.feedback.add(new String[]{q.u.id, text});
            return r(1, "Thank you for your feedback");
        });
        s.on("user_image/Upload_user_images.php", q -> upload(st, q, "user_image"));
        s.on("Images_stores/User_pan_images/Add_pan_image.php", q -> upload(st, q, "User_pan_images"));
        s.on("Images_stores/User_passbook_image/Add_passbook.php", q -> upload(st, q, "User_passbook_image"));
        s.on("user_image/Insert_data_to_table.php", q -> {
            if (q.s("image_name").isEmpty()) return r(0, "Image name missing");
            q.u.image = q.s("image_name");
            return r(1, "Profile image saved");
        });

        // ---- mobile number and OTP ----
        s.on("OTP/Send_otp.php", q -> {
            String phone = q.any("phone_number", "mobile_number");
            if (!phone.isEmpty() && !phone.equals("null")) q.u.phone = phone;
            q.u.otp = q.s("otp");
            return r(1, "OTP sent to " + q.u.phone);
        });
        s.on("Home_page/User_profile/for_response.php", q -> {
            q.u.otp = String.valueOf(100000 + RANDOM.nextInt(900000));
            return r(1, "OTP sent to " + q.s("phone_number"));
        });
        s.on("OTP/otp_second_section.php", q -> {
            String phone = q.s("phone_number");
            if (phone.isEmpty() || phone.equals("null")) return r(0, "Mobile number missing");
            q.u.phone = phone; q.u.phoneVerified = true;
            return r(1, "Mobile number verified");
        });
        s.on("Home_page/User_profile/Is_everything_varified.php", 0, q -> {
            User u = q.u;
            if (u.phone.isEmpty()) return r(8, "Add your mobile number to withdraw");
            if (!u.phoneVerified) return r(3, "Verify your mobile number", "mobile_num", u.phone);
            if (u.banks.isEmpty()) return r(4, "Add your bank account to withdraw");
            if (!primary(u).status.startsWith("Verified")) return r(5, "Your bank account is not verified yet");
            if (u.panNumber == null) return r(6, "Add your PAN card to withdraw");
            return r(1, "Everything is verified");
        });

        // ---- PAN and bank accounts ----
        s.on("Transaction/Bank_pan/Is_pan_details_exists.php", q -> q.u.panNumber == null ? r(0, "PAN card not added") : r(1, "PAN card verified"));
        s.on("Transaction/Bank_pan/Insert_pan_details.php", q -> {
            if (q.u.panNumber != null) return r(0, "PAN card already added");
            String number = q.any("pan_number", "pancard_number");
            if (number.isEmpty()) return r(0, "PAN number missing");
            q.u.panName = q.any("holder_name", "name_on_pancard"); q.u.panNumber = number; q.u.panImage = q.any("pan_image_name", "file_name");
            return r(1, "PAN card details saved");
        });
        s.on("Transaction/Bank_pan/Insert_user_account_details.php", q -> {
            String account = q.any("bank_account", "account_number");
            if (account.isEmpty()) return r(0, "Account number missing");
            for (Bank b : q.u.banks) if (b.account.equals(account)) return r(2, "This bank account is already added");
            Bank b = new Bank();
            b.id = st.id(); b.account = account; b.name = q.s("bank_name"); b.ifsc = q.s("ifsc"); b.branch = q.s("branch_name");
            b.holder = q.any("account_holder_name", "holder_name"); b.image = q.any("passbook_image", "image_name");
            q.u.banks.add(b);
            if (q.u.primaryBank == null) q.u.primaryBank = b.id;
            return r(1, "Bank account added");
        });
        s.on("Transaction/Bank_pan/Get_user_primary_account_details.php", q -> q.u.banks.isEmpty() ? r(0, "No bank account added")
                : r(1, "Primary account", "Primary_account_details", arr(bank(primary(q.u)))));
        s.on("Transaction/Bank_pan/Change_user_primary_account_details.php", q -> {
            for (Bank b : q.u.banks) if (b.id.equals(q.s("user_account_id"))) { q.u.primaryBank = b.id; return r(1, "Primary account changed"); }
            return r(0, "Bank account not found");
        });
        s.on("Transaction/Bank_pan/Get_user_non_primary_account_details.php", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Bank b : others(q.u)) l.add(bank(b));
            return l.isEmpty() ? r(0, "No other bank accounts") : r(1, "Bank accounts", "Non_primary_account_details", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("Transaction/Bank_pan/Get_user_non_primary_account_details_count.php", q -> {
            int n = others(q.u).size();
            return n == 0 ? r(0, "No other bank accounts") : r(1, "Count", "count", n);
        });
        s.on("Transaction/Bank_pan/Fetch_transaction_gateway.php", q -> r(st.seed.gateway, st.seed.gateway == 1 ? "Paytm" : "Razorpay"));

        // ---- wallet and winnings ----
        s.on("Join_team_to_event/Fetch_user_wallet_balance.php", q -> r(1, "Wallet balance", "balance", arr(o("wallet_balance", String.valueOf(st.wallet(q.u))))));
        s.on("Join_team_to_event/Fetch_user_win_balance.php", q -> {
            String w = String.valueOf(st.winnings(q.u));
            return r(1, "Winning balance", "win_balance", w, "balance", arr(o("win_balance", w, "wallet_balance", String.valueOf(st.wallet(q.u)))));
        });
        s.on("Home_page/Fetch_user_total_win_amount", q -> r(1, "Total winnings", "User_total_win_balance", String.valueOf(st.winningsTotal(q.u))));
        s.on("Home_page/User_profile/Demo_Fetch_win_details.php", q -> {
            List<JsonObject> rows = new ArrayList<>();
            List<Store.Join> won = new ArrayList<>();
            for (Store.Join j : st.joinsOf(q.u.id, null)) if (st.won(j) > 0) won.add(j);
            won.sort((a, b) -> Long.compare(st.events.get(b.event).match.start, st.events.get(a.event).match.start));
            for (Store.Join j : won) {
                Event e = st.events.get(j.event);
                Store.Match m = e.match;
                rows.add(o("cash_earned", String.valueOf(st.won(j)), "rank", String.valueOf(st.rank(j)), "event_id", e.id,
                        "event_name", e.t.name, "match_id", m.id, "home_logo", st.home(m).logo, "away_logo", st.away(m).logo,
                        "home_name", st.home(m).name, "away_name", st.away(m).name, "league_name", m.league, "date_of_match", Store.iso(m.start)));
            }
            int page = page(q);
            return paged(rows, page, "Win_details", 10, "No winnings yet");
        });
        s.on("Transaction/Insert_user_withdraw_request.php", q -> {
            int amount = q.i("withdraw_amount", 0);
            if (amount < Math.max(1, st.seed.min_withdraw)) return r(0, "Minimum withdraw amount is " + st.seed.min_withdraw);
            if (amount > st.winnings(q.u)) return r(0, "You do not have enough winnings");
            if (q.u.banks.isEmpty()) return r(0, "Add a bank account first");
            Bank b = primary(q.u);
            Txn t = st.txn(q.u, "3", amount, "Pending", "Withdraw to account ending " + tail(b.account), null);
            return r(1, "Withdraw request placed", "Transaction_details", arr(o("Transaction_id", t.id, "Amount", String.valueOf(t.amount),
                    "Time", time(t), "Status", t.status, "Info_text", t.info)));
        });
        s.on("Withdraw_money_success/Fetch_win_and_wallet_balance.php", q -> {
            int amount = q.i("withdraw_balance", 0);
            if (amount <= 0 || amount > st.winnings(q.u)) return r(0, "You do not have enough winnings");
            Txn t = st.txn(q.u, "4", amount, "Credited", "Winnings moved to wallet", null);
            return r(1, "Moved to wallet", "amount_left", arr(o("left_win_balance", String.valueOf(st.winnings(q.u)),
                    "left_wallet_balance", String.valueOf(st.wallet(q.u)))), "transaction_type_id", t.type, "transaction_id", t.id, "time", time(t));
        });
        s.on("Wallet_updation/Insert_transaction_bank_to_wallet.php", q -> {
            int amount = q.i("amount", 0);
            if (amount <= 0) return r(0, "Amount missing");
            Txn t = st.txn(q.u, "1", amount, "Credited", "Wallet Updated", null);
            st.gatewayPayments.put(q.s("razor_id"), new String[]{q.u.id, String.valueOf(amount), t.id});
            return r(1, "Wallet updated", "Trans_details", arr(txn(t)));
        });
        s.on("Transaction/Insert_event_register_transaction_details.php", q -> {
            String pay = q.any("razor_id", "gateway_transaction_id");
            if (pay.isEmpty()) return r(0, "Payment id missing");
            st.gatewayPayments.put(pay, new String[]{q.u.id, q.s("amount"), q.s("gateway_id")});
            return r(1, "Payment recorded");
        });

        // ---- transactions ----
        s.on("Transaction/Transaction_details/Fetch_spinner_data.php", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Store.TxType t : st.seed.transaction_types) l.add(o("Spin_id", t.id, "Trans_from", t.from, "Trans_to", t.to));
            return r(1, "Transaction types", "Spinner_data", l);
        });
        s.on("Transaction/Transaction_details/Get_all_transaction_count.php", q -> {
            int n = st.txnsOf(q.u).size();
            return n == 0 ? r(0, "No transactions yet") : r(1, "Count", "count", n);
        });
        s.on("Transaction/Transaction_details/Get_all_transaction_details.php", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Txn t : ofType(st, q.u, q.s("transaction_type_id"))) l.add(txn(t));
            return l.isEmpty() ? r(0, "No transactions") : r(1, "Transactions", "Trans_details", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("Transaction/Get_transaction_history.php", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Txn t : st.txnsOf(q.u)) if ("1247".contains(t.type)) l.add(txn(t));
            return l.isEmpty() ? r(0, "No wallet transactions") : r(1, q.s("transaction_name"), "Trans_details", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("Transaction/Get_transaction_history_count.php", q -> {
            if (q.u == null) return r(0, "User not found");
            int n = ofType(st, q.u, q.s("transaction_type_id")).size();
            return n == 0 ? r(0, "No transactions") : r(1, "Count", "count", n);
        });
        s.on("Transaction/User_request_withdraw_count.php", q -> {
            int n = ofType(st, q.u, "3").size();
            return n == 0 ? r(0, "No withdraw requests") : r(1, "Count", "count", n);
        });
        s.on("Transaction/User_request_withdraw_details.php", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Txn t : ofType(st, q.u, "3")) l.add(txn(t));
            return l.isEmpty() ? r(0, "No withdraw requests") : r(1, "Withdraw requests", "Trans_details", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("Transaction/Get_event_from_transaction.php", q -> {
            Txn t = st.txnById(q.u, q.s("transaction_id"));
            if (t == null || t.event == null) return r(0, "No contest for this transaction");
            Event e = st.events.get(t.event);
            Store.Match m = e.match;
            return r(1, "Contest", "Event_transaction", arr(o("event_name", e.t.name, "event_description", e.t.description,
                    "home_logo", st.home(m).logo, "away_logo", st.away(m).logo, "home_name", st.home(m).name, "away_name", st.away(m).name,
                    "match_id", m.id, "team_id_home", m.home, "team_id_away", m.away, "event_id", e.id)));
        });

        // ---- promo codes and the gateway checksum ----
        s.on("Promo_code/promo_code.php", 2, q -> {
            Store.Promo p = null;
            for (Store.Promo x : st.seed.promo_codes) if (x.code.equalsIgnoreCase(q.s("promo_code"))) p = x;
            Event e = st.events.get(q.s("event_id"));
            if (p == null || e == null || e.t.fee == 0) return r(1, p == null ? "Promo code not valid" : "Promo codes are for paid contests only");
            if (st.promoUses(p.id) >= p.max_uses) {
                for (Store.Join j : st.joinsOf(q.u.id, null)) if (p.id.equals(j.promo)) return r(3, "You have reached the maximum usage of this code");
                return r(5, "This promo code has been used by other players");
            }
            return r(4, "Promo code applied", "Promo_details", arr(o("promo_code_id", p.id, "promo_code_description", p.description,
                    "promo_code_prize", String.valueOf(Math.min(p.prize, e.t.fee)))));
        });
        s.on("Paytm/encdec_paytm.php", q -> {
            if (q.u == null) return r(0, "Sign in first");
            String order = "ORD" + st.id(), amount = q.any("amount", "TXN_AMOUNT");
            String callback = "https://www.sports-api.example/juggle/User/Paytm/callback.php?ORDER_ID=" + order;
            // The checksum is a plain SHA-256 hex digest of the pipe-joined fields, with no
            // merchant key. Paytm's own checksum is generated with the merchant's secret key, so
            // it cannot be checked the same way here.
            String sum = sha256(String.join("|", "STANDIN0001", order, q.u.id, amount, callback));
            return r(1, "Checksum", "Params", arr(o("MID", "STANDIN0001", "ORDER_ID", order, "CUST_ID", q.u.id, "CALLBACK_URL", callback,
                    "INDUSTRY_TYPE_ID", "Retail", "CHANNEL_ID", "WAP", "TXN_AMOUNT", amount, "CHECK_SUM", sum, "MOBILE_NO", q.u.phone,
                    "EMAIL", q.u.email, "WEBSITE", "APPSTAGING")));
        });
    }

    static String token() { return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()); }
    private static JsonObject userInfo(User u) { return o("user_id", u.id, "token", u.token, "name", u.name); }

    private static Object upload(Store st, StubServer.Req q, String folder) {
        String name = q.s("name").isEmpty() ? q.fileName : q.s("name");
        if (q.file == null || name == null || name.isEmpty()) return r(0, "No file received", "message", "No file received");
        st.files.put(folder + "/" + name, q.file);
        return r(1, "Image uploaded", "message", "Image uploaded", "image_name", name);
    }

    private static Bank primary(User u) {
        for (Bank b : u.banks) if (b.id.equals(u.primaryBank)) return b;
        return u.banks.get(0);
    }
    private static List<Bank> others(User u) {
        List<Bank> l = new ArrayList<>();
        for (Bank b : u.banks) if (!b.id.equals(u.primaryBank)) l.add(b);
        return l;
    }
    private static JsonObject bank(Bank b) {
        return o("bank_name", b.name, "bank_account", b.account, "ifsc", b.ifsc, "account_holder_name", b.holder,
                "status", b.status, "branch_name", b.branch, "primary_id", b.id);
    }
    private static String tail(String s) { return s.length() > 4 ? s.substring(s.length() - 4) : s; }

    /** The user's transactions of one type; "", "0" or "something" means all types. */
    private static List<Txn> ofType(Store st, User u, String type) {
        List<Txn> l = new ArrayList<>();
        for (Txn t : st.txnsOf(u)) if (type.isEmpty() || type.equals("0") || type.equals("something") || t.type.equals(type)) l.add(t);
        return l;
    }
    static String time(Txn t) { return Store.fmt("dd MMM yyyy HH:mm", t.time); }
    private static JsonObject txn(Txn t) {
        return o("trans_id", t.id, "amount", String.valueOf(t.amount), "time", time(t), "status", t.status, "info_text", t.info, "trans_type_id", t.type);
    }
    private static String sha256(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
        return b.toString();
    }
}
