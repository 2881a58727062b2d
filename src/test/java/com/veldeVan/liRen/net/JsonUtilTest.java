/*
 * Checks that JsonUtil.fromJsonList builds typed objects from a JSON array.
 */
package com.veldeVan.liRen.net;

import com.veldeVan.liRen.login.pojo.VerificationInfo;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class JsonUtilTest {

    @Test
    public void aListOfObjectsComesBackAsThoseObjects() {
        List<VerificationInfo> list = JsonUtil.fromJsonList("[{\"mobile\":\"13800000000\",\"code\":\"1234\"}]",
                VerificationInfo.class);
        // The JSON key "mobile" is read back through getPhoneNumber, so the field name mapping is
        // checked too.
        assertEquals("13800000000", list.get(0).getPhoneNumber());
    }
}
