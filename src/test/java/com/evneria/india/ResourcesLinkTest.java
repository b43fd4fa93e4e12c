/*
 * Checks that the raw layout id 2131492915, which TermsAndConditionsActivity passes to
 * setContentView, still names the activity_terms_and_conditions layout and inflates to views that
 * hold the web view and the progress bar.
 */
package com.evneria.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesLinkTest {

    @Test
    public void pinnedLayoutIdKeepsItsNameAndInflatesItsViews() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // TermsAndConditionsActivity calls setContentView(2131492915)
        assertEquals("activity_terms_and_conditions", res.getResourceEntryName(2131492915));
        assertEquals("layout", res.getResourceTypeName(2131492915));
        // The application is wrapped in AppTheme so that attributes the layout takes from the
        // theme resolve, and the null parent inflates the layout on its own.
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(2131492915, null);
        assertNotNull(root.findViewById(R.id.wv_webView));
        assertNotNull(root.findViewById(R.id.pb_progressBar));
    }
}
