/*
 * Checks ValidationUtils against samples it must accept and reject, and checks that the used car
 * paged list loads its next page only when a row near the end is read. It first shows that the
 * second page stays unloaded through waiting, and then shows that reading through the listing
 * adapter fetches it.
 */
package com.evneria.india.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.paging.PagedList;
import android.os.Looper;

import com.evneria.india.AppTest;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.ValidationUtils;
import com.evneria.india.viewmodels.UCListingViewModel;

import org.junit.Test;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ClassifiedDiffCallback;
import unnamed.UsedCarsListingAdapter;

/**
 * The rules of the shared pieces that the lead forms and the paged lists rest on.
 */
public class SharedPiecesTest extends AppTest {

    @Test
    public void leadFormsAcceptOnlyAMobileAnEmailAndAName() {
        // Each accepted sample is paired with a rejected one of the same kind.
        assertTrue(ValidationUtils.isValidPhoneNumber("9876543210"));
        assertFalse(ValidationUtils.isValidPhoneNumber("1234567890"));
        assertTrue(ValidationUtils.isValidEmail("asha@example.com"));
        assertFalse(ValidationUtils.isValidEmail("asha@example"));
        assertTrue(ValidationUtils.isValidName("Asha Rao"));
        assertFalse(ValidationUtils.isValidName("A"));
    }

    @Test
    public void pagedListLoadsTheNextPageWhenTheListNearsItsEnd() throws InterruptedException {
        // No city chosen: every used car on sale, 21 of them, in pages of 20.
        AtomicReference<PagedList<ClassifiedItem>> shown = new AtomicReference<>();
        // An empty city and an empty filter map ask for the unfiltered listing.
        new UCListingViewModel().getUCList("", new HashMap<>()).observeForever(shown::set);
        idleUntil("the first page", () -> shown.get() != null);
        PagedList<ClassifiedItem> cars = shown.get();
        // The size is the full count of 21, while only the first page's 20 rows are loaded. Row 20
        // is a null placeholder until its page arrives.
        assertEquals(21, cars.size());
        assertNotNull(cars.get(19));
        // Sleeping and then idling the main looper gives any background load time to finish. A
        // still-null row 20 shows that nothing loads without a read near the end.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cars.get(20));

        // The listing's adapter reads a row near the end, as binding it does.
        UsedCarsListingAdapter adapter = new UsedCarsListingAdapter(null, new ClassifiedDiffCallback(null));
        // The adapter is handed the same PagedList, so a read through it loads into the list
        // asserted on below.
        adapter.setList(cars);
        assertNotNull(adapter.getItem(19));
        idleUntil("the second page", () -> cars.get(20) != null);
        // The 21st car is the only row on the second page.
        assertEquals("uc-5021", cars.get(20).getGuid());
    }
}
