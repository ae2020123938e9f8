/*
 * Maps job tags to jobs for the Android Job library: only the "fake_call_job" tag yields a
 * ShowFakeCallJob, and any other tag gets null. The nested receiver registers this creator with
 * the JobManager when the library asks for job creators.
 */
package com.garretra.fakecall.job;

import android.content.Context;

import app.job.ShowFakeCallJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

public class FakeCallJobCreator implements JobCreator {

  @Override public Job create(String tag) {
    switch (tag) {
      case "fake_call_job":
        return new ShowFakeCallJob();
      default:
        return null;
    }
  }

  public static final class AddReceiver extends JobCreator.AddJobCreatorReceiver {
    @Override protected void addJobCreator(Context context, JobManager manager) {
      manager.addJobCreator(new FakeCallJobCreator());
    }
  }
}
