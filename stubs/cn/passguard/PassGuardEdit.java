// Stand-in for PassGuard's PassGuardEdit (Microdone's secure keyboard with a native library, not
// served): a plain EditText that keeps what is typed, typed on the system keyboard as a password.
// The length limit and the allowed characters given by setMaxLength and setInputRegex hold once
// initPassGuardKeyBoard() runs. Nothing is encrypted here: getRSAAESCiphertext() returns the typed
// text itself, and the licence and keys are only kept.
package cn.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PassGuardEdit extends EditText {

    private static String license;

    private String cipherKey;
    private String publicKey;
    private int maxLength = Integer.MAX_VALUE;
    private String inputRegex;
    private boolean clip;
    private boolean buttonPress;
    private boolean buttonPressAnim;
    private boolean watchOutside;
    private boolean numberPad;
    private boolean needScrollView;
    private View scrollView;

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setLicense(String license) {
        PassGuardEdit.license = license;
    }

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /** A regular expression that each typed character must match. */
    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    public void setButtonPress(boolean buttonPress) {
        this.buttonPress = buttonPress;
    }

    public void setButtonPressAnim(boolean buttonPressAnim) {
        this.buttonPressAnim = buttonPressAnim;
    }

    public void setWatchOutside(boolean watchOutside) {
        this.watchOutside = watchOutside;
    }

    public void useNumberPad(boolean numberPad) {
        this.numberPad = numberPad;
    }

    public void needScrollView(boolean needScrollView) {
        this.needScrollView = needScrollView;
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    /** Applies the settings: password input, number pad or not, the length limit and the regex. */
    public void initPassGuardKeyBoard() {
        setInputType(numberPad
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        InputFilter allowed = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (inputRegex == null) {
                    return null;
                }
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    if (c.matches(inputRegex)) {
                        kept.append(c);
                    }
                }
                return kept.length() == end - start ? null : kept;
            }
        };
        setFilters(new InputFilter[]{allowed, new InputFilter.LengthFilter(maxLength)});
    }

    public int getLength() {
        return getText().length();
    }

    /** The MD5 of the typed text, in lower-case hex. */
    public String getMD5() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(getText().toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plain: the typed text itself, not a ciphertext (see the top of this file). */
    public String getRSAAESCiphertext() {
        return getText().toString();
    }
}
