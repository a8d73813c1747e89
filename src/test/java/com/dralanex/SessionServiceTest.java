/*
 * Checks that the application's injected SessionService and a SessionService built by hand on the
 * same SharedPreferences file see one another's writes. A token and user saved through the
 * injected instance come back through a new instance, and after saving an empty token with no
 * user, another new instance reads back no user.
 */
package com.dralanex;

import android.content.Context;

import com.dralanex.bean.User;
import com.dralanex.service.SessionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The build holds together: RuiApplication builds its Dagger component and injects the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionServiceTest {

    @Test
    public void injectedSessionIsStoredAndReadBack() {
        RuiApplication app = (RuiApplication) RuntimeEnvironment.getApplication();
        // The injected instance from the application field; a non-null value here means the
        // component was built and injection ran.
        SessionService injected = app.sessionService;
        User user = new User();
        user.setId(42);
        user.setPhone("13800000000");
        injected.saveTokenAndUser("tok-1", user);

        // A second instance on the same preferences file, so what it reads back can only have come
        // from what was written to disk.
        SessionService reread = new SessionService(app.getSharedPreferences("dralanex", Context.MODE_PRIVATE));
        assertEquals("tok-1", reread.getToken());
        // The id set as the int 42 is read back through getUid as the string "42".
        assertEquals("42", reread.getUser().getUid());
        assertEquals("13800000000", reread.getUser().getPhone());

        // Saving with a null user is how the session is cleared.
        reread.saveTokenAndUser("", null);
        SessionService loggedOut = new SessionService(app.getSharedPreferences("dralanex", Context.MODE_PRIVATE));
        assertEquals("", loggedOut.getToken());
        assertNull(loggedOut.getUser());
    }
}
