// Stand-in for the kstar.mycommon library (not served): checks on typed text (letters and digits, phone numbers).
package kstar.mycommon.commonutils;

public class FormatUtil {

    /**
     * True when the text is made only of ASCII letters and digits, e.g. "abc123".
     */
    public static boolean isLetterOrNum(String str) {
        return str.matches("[A-Za-z0-9]+");
    }

    /**
     * True for an 11-digit number that begins with 1.
     */
    public static boolean isRightPhoneNum(String str) {
        return str.matches("1[0-9]{10}");
    }

    /**
     * True for a mainland mobile number: 11 digits, beginning 13 to 19, e.g. "13812345678".
     */
    public static boolean isMobileNO(String str) {
        return str.matches("1[3-9][0-9]{9}");
    }
}
