/*
 * Checks how ResponseDataMapper handles the status field. Each body is parsed into ResponseInfo
 * with JsonUtil and then passed to the mapper. Status 200 yields the data, 10086 throws
 * AuthException and the other statuses tried throw ServerErrorException, and both exceptions carry
 * the body's msg.
 */
package com.veldeVan.liRen.net;

import com.google.gson.reflect.TypeToken;
import com.veldeVan.liRen.common.exception.AuthException;
import com.veldeVan.liRen.common.exception.ServerErrorException;
import com.veldeVan.liRen.common.pojo.ResponseInfo;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ResponseDataMapperTest {
    /**
     * The TypeToken keeps the nested generic type, so the data field is parsed as List<Boolean>
     * and not as a raw structure.
     */
    private static final Type TYPE = new TypeToken<ResponseInfo<List<Boolean>>>() {
    }.getType();

    private static List<Boolean> map(String json) throws Exception {
        ResponseInfo<List<Boolean>> info = JsonUtil.fromJson(json, TYPE);
        return new ResponseDataMapper<List<Boolean>>().apply(info);
    }

    @Test
    public void successGivesTheDataWithBooleansReadFromNumbersAndStrings() throws Exception {
        // The expected true, false, true, false come from 1, "0", "TRUE" and false, so numbers and
        // upper-case strings must both be read as booleans.
        assertEquals(java.util.Arrays.asList(true, false, true, false),
                map("{\"status\":200,\"msg\":\"\",\"data\":[1,\"0\",\"TRUE\",false]}"));
    }

    @Test
    public void status10086IsAnAuthExceptionAndOthersAServerError() throws Exception {
        try {
            map("{\"status\":10086,\"msg\":\"请重新登录\",\"data\":null}");
            fail();
        } catch (AuthException e) {
            assertEquals("请重新登录", e.getMessage());
        }
        // Statuses both below and above 200 fail, and these bodies have no data field at all, so
        // an error is reported from status and msg alone.
        for (int status : new int[]{101, 199, 300, 703}) {
            try {
                map("{\"status\":" + status + ",\"msg\":\"m" + status + "\"}");
                fail();
            } catch (ServerErrorException e) {
                assertEquals("m" + status, e.getMessage());
            }
        }
    }
}
