package com.garretra.fakecall.job;

import app.job.ShowFakeCallJob;
import c.e.a.a.b;
import c.e.a.a.e;

public class FakeCallJobCreator implements e {

  /**
   * Maps a job tag to a new job. Any tag other than "fake_call_job" returns null.
   */
  @Override public b create(String tag) {
    switch (tag) {
      case "fake_call_job":
        return new ShowFakeCallJob();
      default:
        return null;
    }
  }

  public static final class AddReceiver extends e.a {
  }
}
