package com.talsalio.superior.ui.auth;

import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LogInTest extends AppTestBase {
    @Test
    public void logInStoresTheTokenAndBusiness() throws Exception {
        logIn();
        assertFalse(Prefs.getToken(app).isEmpty());
        assertEquals("Shop " + businesses, Prefs.getBusinessFullName(app));
    }
}
