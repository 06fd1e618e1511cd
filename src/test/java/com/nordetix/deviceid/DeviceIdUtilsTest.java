/*
 * Checks DeviceIdUtils.getSubscriberIdOrUuid with the phone-state permission granted. A subscriber
 * id shorter than 15 characters is padded on the right with zeros to 15, a longer one is returned
 * as it is, and a missing one yields a UUID string.
 */
package com.nordetix.deviceid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdUtilsTest {

    @Test
    public void subscriberIdIsPaddedToFifteenElseAUuid() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = application.getSystemService(TelephonyManager.class);
        // Thirteen digits gain two zeros: 1234567890123 becomes 123456789012300.
        shadowOf(telephony).setSubscriberId("1234567890123");
        assertEquals("123456789012300", DeviceIdUtils.getSubscriberIdOrUuid(application));
        // Seventeen digits are neither cut nor padded.
        shadowOf(telephony).setSubscriberId("12345678901234567");
        assertEquals("12345678901234567", DeviceIdUtils.getSubscriberIdOrUuid(application));
        shadowOf(telephony).setSubscriberId(null);
        String id = DeviceIdUtils.getSubscriberIdOrUuid(application);
        // Parsing and reformatting gives back the same text only for a UUID in canonical form.
        assertEquals(id, UUID.fromString(id).toString());
    }
}
