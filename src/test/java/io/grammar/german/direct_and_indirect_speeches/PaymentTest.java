/*
 * Enters an amount on MainActivity8, clicks button2 and reads the entries logged under the
 * Checkout tag to see which order was opened. The rupee amount becomes paise by multiplying by 100
 * and rounding. An empty or non-numeric entry logs nothing.
 */
package io.grammar.german.direct_and_indirect_speeches;

import static io.grammar.german.direct_and_indirect_speeches.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The payment screen, MainActivity8, against the checkout stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Each call starts a new screen. The returned list holds every Checkout entry logged so far in
     * the current test.
     */
    private static List<ShadowLog.LogItem> pay(String amount) {
        MainActivity8 payment = start(MainActivity8.class);
        ((EditText) payment.findViewById(R.id.editTextTextPersonName)).setText(amount);
        payment.findViewById(R.id.button2).performClick();
        return ShadowLog.getLogsForTag("Checkout");
    }

    @Test
    public void amountOpensTheCheckoutInPaiseAndNoPaymentIsMade() {
        List<ShadowLog.LogItem> logs = pay("12.34");
        assertEquals(1, logs.size());
        assertEquals("Order of 1234 INR: no payment was made.", logs.get(0).msg);
    }

    @Test
    public void amountIsRoundedToTheNearestPaisa() {
        // In double arithmetic, 0.29 × 100 comes out just below 29, so truncating would give 28.
        // The expected 29 requires rounding.
        assertEquals("Order of 29 INR: no payment was made.", pay("0.29").get(0).msg);
    }

    @Test
    public void emptyOrNonNumericAmountOpensNothing() {
        assertTrue(pay("").isEmpty());
        assertTrue(pay("twelve").isEmpty());
    }
}
