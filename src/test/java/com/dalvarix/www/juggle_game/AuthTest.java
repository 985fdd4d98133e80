/*
 * Drives the sign-up, sign-in, password-reset and log-out screens end to end under Robolectric. It
 * works against the server that AppTest resets to its seed, and against the Firebase Auth and
 * Database instances the app uses. Each test starts from Splash or Reg1_, types into fields,
 * clicks real buttons and follows started screens through AppHost.next. It then checks what the
 * user sees (window texts, bottom sheets, toasts) and what was stored: Shared_preference_class
 * values, database paths and server replies read through success. Tests use AppHost.waitFor
 * because the app's work finishes after the click returns. unique and mobile derive emails and
 * phone numbers from System.nanoTime so that accounts made by different tests do not collide.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Fragments.Login.Logout_options;
import com.dalvarix.www.juggle_game.Fragments.Login.Register_fragment_saving.Reason_for_error;
import com.dalvarix.www.juggle_game.Fragments.Login.Register_fragment_saving.Saving_login_fragment;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.dalvarix.www.juggle_game.Service.MyFirebaseMessagingService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthTest extends AppTest {

    // ---------------------------------------------------------------- first run

    @Test
    public void firstRunLeadsToSignInOrToTheGuestScores() {
        // The 20 s limit covers however long Splash takes before starting its next screen. With no
        // user stored, that screen must be Firsttime1.
        Activity first = AppHost.next(Robolectric.buildActivity(Splash.class).setup().get(), 20000);
        assertEquals(Firsttime1.class, first.getClass());

        first.findViewById(R.id.btn_first_time_sign_in).performClick();
        Activity reg = AppHost.next(first, 2000);
        assertEquals(Reg1_.class, reg.getClass());
        // shown() collects only views that are shown, so the pager gets time to lay out its page
        // before its texts are read.
        AppHost.settle(200);
        assertTrue(AppHost.shown(reg).contains("Forgot password?"));

        // The same Firsttime1 is clicked again. Under Robolectric a screen that has started
        // another can still take clicks, so both first-run choices are tested from one run.
        first.findViewById(R.id.btn_first_time_guest).performClick();
        Activity scores = AppHost.next(first, 2000);
        assertEquals(Scorecard_main.class, scores.getClass());
        assertEquals("Sign in", ((TextView) scores.findViewById(R.id.btn_score_card_go_on)).getText().toString());
    }

    // ---------------------------------------------------------------- sign-up

    @Test
    public void signUpMakesTheAccountEverywhere() throws Exception {
        Reg1_ reg = signInPages();
        // This link moves Reg1_'s pager to the sign-up page before the fields are filled.
        reg.findViewById(R.id.txt_login_register).performClick();
        AppHost.settle(200);
        String email = unique("ravi") + "@mail.example", phone = mobile();
        signUp(reg, "Ravi", email, "secret123", phone, "Kerala");
        // The wait is up to 10 s because the message appears only after the sign-up work, done off
        // the click, has finished.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(reg).contains("Registration successful. Sign in to continue"), 10000));
        // After success the pager is back on page 0, the sign-in page that signInPages lands on.
        assertEquals(0, Reg1_.viewPager.getCurrentItem());

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("Ravi", database("Users/" + uid + "/name"));
        assertEquals(email, database("Users/" + uid + "/email"));
        // database() returns null when no value arrives within 2 s. A null here means no password
        // was written under the user's node.
        assertNull(database("Users/" + uid + "/password"));
        // success() reads the reply's "success" integer. Here 1 means the server knows both the
        // uid and the phone number.
        assertEquals(1, success(AppHost.post("Is_user_exist.php", "user_id", uid)));
        assertEquals(1, success(AppHost.post("Is_mobile_number_exist.php", "phone_number", phone, "country_code", "91")));
        JSONObject user = new JSONObject(AppHost.post("User_login1.php", "user_id", uid, "device_id", AppHost.DEVICE_ID));
        assertEquals("Ravi", user.getJSONArray("User_info").getJSONObject(0).getString("name"));
        FirebaseAuth.getInstance().signOut();
        // This proves the Firebase account itself holds the typed password. The task is read at
        // once, with no wait, so the check relies on it being complete when the call returns.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret123").isSuccessful());
    }

    @Test
    public void signUpRefusesWhatTheCodeRefuses() throws Exception {
        // Building Reg1_ directly and setting the static viewPager to 1 opens the sign-up page
        // without going through Splash.
        Reg1_ reg = Robolectric.buildActivity(Reg1_.class).setup().get();
        Reg1_.viewPager.setCurrentItem(1);
        AppHost.settle(200);

        // An empty field: no sheet at all.
        signUp(reg, "Ravi", "", "secret123", mobile(), "Kerala");
        assertTrue(AppHost.waitFor(() -> AppHost.shown(reg).contains("Fill in all the details"), 2000));
        // sheets() counts only Saving_login_fragment instances that have a view. Zero means no
        // saving sheet is on screen for the empty-email case.
        assertEquals(0, sheets(reg, Saving_login_fragment.class).size());

        // The three states the code names are refused before anything is saved.
        String email = unique("refused") + "@mail.example";
        // One email is reused for every refused state. Since nothing is saved for these states,
        // the email stays free for the later cases, which the closing sign-in-methods check
        // confirms.
        for (String state : new String[]{"Assam", "Odisha", "Telangana"}) {
            signUp(reg, "Ravi", email, "secret123", mobile(), state);
            // sheetText reads the newest shown sheet, so each state's own message is checked even
            // if earlier sheets are still present.
            AppHost.settle(100);
            assertTrue(state, sheetText(reg).startsWith("According to gov. of India"));
        }

        // A mobile number already registered.
        String taken = mobile();
        // The number is registered straight on the server under a fresh uid and email. Only the
        // phone number collides with the sign-up that follows.
        AppHost.post("User_registration.php", "user_id", unique("uid"), "name", "Mala", "country_code", "91",
                "phone_number", taken, "email", unique("mala") + "@mail.example");
        signUp(reg, "Ravi", email, "secret123", taken, "Kerala");
        assertTrue(AppHost.waitFor(() -> sheetText(reg).startsWith("The number you have entered is already registered"), 5000));
        AppHost.settle(300);
        // An empty sign-in-methods list shows that the refused phone number left no Firebase
        // account for the email. The settle before it gives any late account creation time to
        // appear.
        assertTrue(FirebaseAuth.getInstance().fetchSignInMethodsForEmail(email).getResult().getSignInMethods().isEmpty());

        // An email that has an account already.
        String used = unique("used") + "@mail.example";
        // The account is created without waiting. Reg1_'s own attempt with the same email then
        // fails as a duplicate and shows a Reason_for_error sheet.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(used, "secret123");
        signUp(reg, "Ravi", used, "secret123", mobile(), "Kerala");
        assertTrue(AppHost.waitFor(() -> sheets(reg, Reason_for_error.class).size() == 1, 5000));
        // The expected text must match the app's message character for character, spacing
        // included.
        assertEquals("The email " + used + " is already registered with us.Try again with another email",
                text(sheets(reg, Reason_for_error.class).get(0), R.id.err_msg_text));

        // A malformed email and a weak password, as Firebase refuses them.
        signUp(reg, "Ravi", "ravi.mail.example", "secret123", mobile(), "Kerala");
        assertTrue(AppHost.waitFor(() -> AppHost.shown(reg).contains("Email malformed"), 5000));
        signUp(reg, "Ravi", email, "123", mobile(), "Kerala");
        assertTrue(AppHost.waitFor(() -> AppHost.shown(reg).contains("Weak password ..."), 5000));
        // The earlier email, reused for the weak-password case, must still have no Firebase
        // account afterwards.
        assertTrue(FirebaseAuth.getInstance().fetchSignInMethodsForEmail(email).getResult().getSignInMethods().isEmpty());
    }

    // ---------------------------------------------------------------- sign-in

    @Test
    public void signInStoresTheUserAndItsTokensAndGoesHome() throws Exception {
        String email = unique("nila") + "@mail.example";
        String uid = account(email, "Nila");
        // Play services hands the device's token to the messaging service.
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-" + uid);
        Robolectric.buildService(MyFirebaseMessagingService.class, newToken).create().startCommand(0, 1);
        Shared_preference_class prefs = new Shared_preference_class(RuntimeEnvironment.getApplication());
        // Storing the token may finish after startCommand returns, so the flag is polled before
        // the stored value is compared.
        assertTrue(AppHost.waitFor(prefs::Is_instance_id_present, 2000));
        assertEquals("fcm-" + uid, prefs.Pass_instance_id());

        Reg1_ reg = signInPages();
        type(reg, R.id.edt_login_email, email);
        type(reg, R.id.edt_login_password, "secret123");
        reg.findViewById(R.id.btn_login).performClick();
        // Up to 10 s, because the login goes through Firebase and the server before the home
        // screen is started.
        Activity home = AppHost.next(reg, 10000);

        assertEquals(Home_main_final.class, home.getClass());
        assertEquals("logined", home.getIntent().getStringExtra("is_logined"));
        assertEquals(uid, prefs.Get_user_id());
        assertEquals("Nila", prefs.GET_user_name());
        // The stored token is the one the server gave, and later calls carry it.
        assertEquals(1, success(AppHost.post("Load_user_name.php", "user_id", uid, "token", prefs.Get_token())));
    }

    @Test
    public void signInRefusesWrongDetailsAndUnknownUsers() throws Exception {
        String email = unique("kavi") + "@mail.example";
        account(email, "Kavi");
        String firebaseOnly = unique("kavi") + "@mail.example";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(firebaseOnly, "secret123");
        // Creating the Firebase-only account signs it in, so it is signed out again. Reg1_ then
        // starts with nobody current.
        FirebaseAuth.getInstance().signOut();
        Reg1_ reg = Robolectric.buildActivity(Reg1_.class).setup().get();
        AppHost.settle(200);

        // Each case is {email, password, expected message}: an empty email, a wrong password, an
        // unknown email, and a Firebase account with no server record.
        String[][] cases = {
                {"", "secret123", "Enter your email and password"},
                {email, "secret999", "The email or password is wrong"},
                {unique("nobody") + "@mail.example", "secret123", "The email or password is wrong"},
                {firebaseOnly, "secret123", "This account is not registered with us. Create an account first"}};
        for (String[] c : cases) {
            type(reg, R.id.edt_login_email, c[0]);
            type(reg, R.id.edt_login_password, c[1]);
            reg.findViewById(R.id.btn_login).performClick();
            assertTrue(c[2], AppHost.waitFor(() -> AppHost.shown(reg).contains(c[2]), 5000));
            // The second and third cases share one message, so each case waits for the previous
            // message to go away first. Otherwise a leftover message could satisfy the next check.
            AppHost.waitFor(() -> !AppHost.shown(reg).contains(c[2]), 5000);
        }
        // After all four refusals, nobody is stored as logged in and no screen was started.
        assertFalse(new Shared_preference_class(reg).Is_user_logined());
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- password reset

    @Test
    public void passwordResetSendsTheMail() throws Exception {
        String email = unique("usha") + "@mail.example";
        account(email, "Usha");
        Reg1_ reg = signInPages();
        // This link moves the pager to the reset page. resetPassword then touches its field to
        // reveal the email input and Send.
        reg.findViewById(R.id.txt_login_forget_password).performClick();
        AppHost.settle(200);
        resetPassword(reg, email);
        assertTrue(AppHost.waitFor(() -> "You will receive a mail containing link to change password soon"
                .equals(ShadowToast.getTextOfLatestToast()), 2000));
    }

    @Test
    public void passwordResetRefusesEmptyMalformedAndUnknownEmails() {
        Reg1_ reg = Robolectric.buildActivity(Reg1_.class).setup().get();
        // Page 2 of the static pager is the password-reset page.
        Reg1_.viewPager.setCurrentItem(2);
        AppHost.settle(200);
        // A malformed email gets the same "Enter your email" toast as an empty one. Only a
        // well-formed email without an account gets "Email not found".
        String[][] cases = {{"", "Enter your email"}, {"usha.mail.example", "Enter your email"},
                {unique("nobody") + "@mail.example", "Email not found"}};
        for (String[] c : cases) {
            // Clearing the last toast makes each case wait for its own toast, not the one left by
            // the case before.
            ShadowToast.reset();
            resetPassword(reg, c[0]);
            assertTrue(c[0], AppHost.waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast()), 2000));
        }
    }

    // ---------------------------------------------------------------- log-out

    @Test
    public void logOutFromTheProfileClearsTheUserAndSplashThenTreatsAGuest() throws Exception {
        String uid = AppHost.signIn("Lata");
        Shared_preference_class prefs = new Shared_preference_class(RuntimeEnvironment.getApplication());
        // The token is kept so that, after log-out, the server can be asked whether it still
        // accepts it.
        String token = prefs.Get_token();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_main_final.class).putExtra("is_logined", "logined");
        AppCompatActivity home = (AppCompatActivity) AppHost.start(intent);
        home.findViewById(R.id.nav_profile).performClick();
        AppHost.settle(300);
        home.findViewById(R.id.txt_logout).performClick();
        assertTrue(AppHost.waitFor(() -> sheets(home, Logout_options.class).size() == 1, 3000));
        // The sheet is found first. The settle then lets it finish appearing before textView36,
        // the option that opens Activity_logout, is clicked.
        AppHost.settle(600);
        sheets(home, Logout_options.class).get(0).getView().findViewById(R.id.textView36).performClick();
        Activity logout = AppHost.next(home, 2000);
        assertEquals(Activity_logout.class, logout.getClass());
        logout.findViewById(R.id.button11).performClick();
        Activity reg = AppHost.next(logout, 5000);

        assertEquals(Reg1_.class, reg.getClass());
        assertFalse(prefs.Is_user_logined());
        // The stored token is emptied, not just the logged-in flag cleared.
        assertEquals("", prefs.Get_token());
        // The old token now gets 5 instead of the 1 a live token gets, so the session also ended
        // on the server.
        assertEquals(5, success(AppHost.post("Load_user_name.php", "user_id", uid, "token", token)));
        // A new Splash now opens the guest scores, marked "not_logined", rather than the first-run
        // page that the first test reaches.
        Activity next = AppHost.next(Robolectric.buildActivity(Splash.class).setup().get(), 20000);
        assertEquals(Scorecard_main.class, next.getClass());
        assertEquals("not_logined", next.getIntent().getStringExtra("is_logined"));
    }

    // ---------------------------------------------------------------- helpers

    /** Splash on a first run, its first-run pages, and their sign-in button: Reg1_. */
    private static Reg1_ signInPages() {
        Activity first = AppHost.next(Robolectric.buildActivity(Splash.class).setup().get(), 20000);
        first.findViewById(R.id.btn_first_time_sign_in).performClick();
        Reg1_ reg = (Reg1_) AppHost.next(first, 2000);
        // The settle lets the pager lay out its first page before the caller types into it.
        AppHost.settle(200);
        return reg;
    }

    /** An account as an earlier sign-up leaves it: Firebase and the server, nobody signed in. */
    private static String account(String email, String name) throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        // The create call signs the new user in, and getCurrentUser is read with no wait. So the
        // created user must already be current when the call returns.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseAuth.getInstance().signOut();
        AppHost.post("User_registration.php", "user_id", uid, "name", name, "country_code", "91",
                "phone_number", mobile(), "email", email);
        return uid;
    }

    private static void signUp(Reg1_ reg, String name, String email, String password, String mobile, String state) {
        type(reg, R.id.edt_register_name, name);
        type(reg, R.id.edt_register_email, email);
        type(reg, R.id.edt_register_password, password);
        type(reg, R.id.edt_register_mobile, mobile);
        // The spinner is set by the state's index in R.array.States. The names passed in must
        // match entries of that array exactly.
        List<String> states = Arrays.asList(reg.getResources().getStringArray(R.array.States));
        ((Spinner) reg.findViewById(R.id.spn_register_state)).setSelection(states.indexOf(state));
        reg.findViewById(R.id.btn_register).performClick();
    }

    /** Touches the page's field, which brings the email field and Send, then types and sends. */
    private static void resetPassword(Reg1_ reg, String email) {
        // The second email field and Send appear only once the first field is touched. This check
        // keeps a later call from touching it again once they exist.
        if (reg.findViewById(R.id.f_pass_second) == null) {
            reg.findViewById(R.id.edt_f_pass).dispatchTouchEvent(
                    MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        type(reg, R.id.f_pass_second, email);
        reg.findViewById(R.id.button2).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> List<T> sheets(AppCompatActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so callers can read texts from every result
            // without a null check.
            if (type.isInstance(f) && f.getView() != null) found.add((T) f);
        }
        return found;
    }

    /** The text of the newest saving sheet. */
    private static String sheetText(AppCompatActivity activity) {
        List<Saving_login_fragment> shown = sheets(activity, Saving_login_fragment.class);
        return shown.isEmpty() ? "" : text(shown.get(shown.size() - 1), R.id.txt_saving_data_info);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static Object database(String path) {
        // A one-element array lets the anonymous listener hand its value back to this method.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // waitFor runs the main looper, where the database callback is delivered. A path with no
        // value leaves null, and the wait ends after 2 s.
        AppHost.waitFor(() -> value[0] != null, 2000);
        return value[0];
    }

    private static int success(String reply) throws Exception {
        // The reply must hold "success" as an integer; otherwise getInt throws and the test fails.
        return new JSONObject(reply).getInt("success");
    }

    private static String unique(String name) {
        // The nanoTime suffix keeps emails and uids apart across tests against the same server,
        // for example "ravi" followed by 123456789012.
        return name + System.nanoTime();
    }

    private static String mobile() {
        // With nanoTime % 999999999 equal to 123456789, the number is 8123456789. For a
        // non-negative nanoTime it lies between 8000000000 and 8999999998, apart from the numbers
        // starting at 7000000000 that AppHost.signIn makes.
        return String.valueOf(8000000000L + System.nanoTime() % 999999999L);
    }
}
