package com.google.cloud.sql.tool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * While enabled, checks the connection every interval so that it stays open, for at most the
 * given minutes after it was last enabled. Statements disable it while they run.
 */
class KeepAlive {
  private final ScheduledExecutorService executor;
  private final Connection connection;
  private final long keepAliveMillis;
  private final int intervalSeconds;
  private ScheduledFuture<?> task;
  private long deadlineMillis;

  KeepAlive(ScheduledExecutorService executor, Connection connection, int keepAliveMinutes,
      int keepAliveIntervalSeconds) {
    this.executor = executor;
    this.connection = connection;
    this.keepAliveMillis = TimeUnit.MINUTES.toMillis(keepAliveMinutes);
    this.intervalSeconds = keepAliveIntervalSeconds;
  }

  synchronized void enable() {
    deadlineMillis = System.currentTimeMillis() + keepAliveMillis;
    if (task == null && intervalSeconds > 0) {
      task = executor.scheduleWithFixedDelay(
          this::check, intervalSeconds, intervalSeconds, TimeUnit.SECONDS);
    }
  }

  synchronized void disable() {
    if (task != null) {
      task.cancel(false);
      task = null;
    }
  }

  /**
   * Runs one check, or stops once the time is up. It locks on the connection like statements do.
   */
  private void check() {
    synchronized (this) {
      if (task == null) {
        return;
      }
      if (System.currentTimeMillis() > deadlineMillis) {
        Log.vlog("keep-alive: stopped");
        disable();
        return;
      }
    }
    synchronized (connection) {
      try {
        Log.vlog("keep-alive: connection valid = " + connection.isValid(intervalSeconds));
      } catch (SQLException e) {
        Log.logException(e);
      }
    }
  }
}
