package com.eldelin.looke;

import org.junit.After;
import org.junit.Before;

/** Base of the app's tests: each case starts with the backend stand-in's seed state and ends with its activities stopped. */
public abstract class AppTest {
  @Before
  public void startBackend() {
    TestSupport.startBackend();
  }

  @After
  public void tearDown() {
    TestSupport.tearDown();
  }
}
