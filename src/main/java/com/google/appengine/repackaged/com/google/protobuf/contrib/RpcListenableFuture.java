package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.common.util.concurrent.AbstractFuture;
import com.google.appengine.repackaged.com.google.protobuf.RpcCallback;
import com.google.appengine.repackaged.com.google.protobuf.RpcController;
import com.google.appengine.repackaged.com.google.protobuf.ServiceException;

/**
 * An implementation of a {@link com.google.common.util.concurrent.ListenableFuture} for
 * asynchronous RPCs.
 * <p>
 * This contract of this implementation of asynchronous RPCs is as follows:
 * <p>
 * <ul>
 * <li>If the caller cancels the future, {@link com.google.protobuf.RpcController#startCancel}
 * is called.</li>
 * <li>When the {@link com.google.protobuf.RpcCallback} is called (signifying the end of the RPC)
 * before the caller cancels the future, the future is set with success, unless the RPC itself
 * indicates failure via {@link RpcController#failed()}. In that case, the callback translates the
 * RPC level error into an application level error and passes it onto the future.</li>
 * <li>When {@link com.google.protobuf.RpcCallback#run} is not called before the caller calls {@link
 * com.google.common.util.concurrent.ListenableFuture#cancel}, the {@link
 * java.util.concurrent.CancellationException} is available to all listeners.</li>
 * </ul>
 */
public class RpcListenableFuture<T> extends AbstractFuture<T> implements RpcCallback<T> {
  private final RpcController rpc;

  /**
   * Rejects a null controller here instead of failing later in run or on cancel.
   */
  public static <U> RpcListenableFuture<U> newFuture(RpcController rpc) {
    Preconditions.checkNotNull(rpc);
    return new RpcListenableFuture<U>(rpc);
  }

  private RpcListenableFuture(RpcController rpc) {
    this.rpc = rpc;
  }

  @Override
  public void run(T parameter) {
    // failed() is checked first, so on failure the parameter is ignored even when it is non-null.
    if (rpc.failed()) {
      setException(new ServiceException(rpc.errorText()));
    } else {
      // The result of set() is ignored; a cancelled future has already cancelled the RPC.
      set(parameter);
    }
  }

  /**
   * AbstractFuture calls this only for cancel(true); cancel(false) completes the future without
   * cancelling the RPC.
   */
  @Override
  protected void interruptTask() {
    rpc.startCancel();
  }
}
