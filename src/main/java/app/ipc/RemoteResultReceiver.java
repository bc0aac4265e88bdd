/*
 * Parcelable wrapper that carries a result callback across a process boundary as a binder. Writing
 * the object to a parcel lazily creates a stub. The stub's send either posts a delivery task to
 * the handler or calls onResult directly. Reading from a parcel yields an instance with no handler
 * that holds the remote interface, and onResult is an empty hook for subclasses.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class RemoteResultReceiver implements Parcelable {
   public static final Creator CREATOR = new Creator() {
      @Override
      public RemoteResultReceiver createFromParcel(Parcel parcel) {
         return new RemoteResultReceiver(parcel);
      }

      @Override
      public RemoteResultReceiver[] newArray(int size) {
         return new RemoteResultReceiver[size];
      }
   };
   /**
    * Created lazily under the instance lock, so every parcel written from this object carries the
    * same binder.
    */
   IResultReceiver callback;
   final Handler handler;
   final boolean local;

   /**
    * Instances rebuilt from a parcel are never local and have no handler; their callback is the
    * proxy for the strong binder that was read.
    */
   RemoteResultReceiver(Parcel parcel) {
      this.local = false;
      this.handler = null;
      this.callback = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
   }

   protected void onResult(int resultCode, Bundle resultData) {
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      synchronized (this) {
         if (this.callback == null) {
            this.callback = new ResultCallbackStub();
         }

         parcel.writeStrongBinder(this.callback.asBinder());
      }
   }

   class ResultCallbackStub extends IResultReceiver.Stub {
      @Override
      public void send(int resultCode, Bundle resultData) {
         // With a handler, delivery moves onto that handler's thread; without one, onResult runs
         // on whichever thread called send.
         Handler handler = RemoteResultReceiver.this.handler;
         if (handler != null) {
            handler.post(RemoteResultReceiver.this.new ResultDeliveryTask(resultCode, resultData));
         } else {
            RemoteResultReceiver.this.onResult(resultCode, resultData);
         }
      }
   }

   class ResultDeliveryTask implements Runnable {
      final Bundle resultData;
      final int resultCode;

      ResultDeliveryTask(int resultCode, Bundle resultData) {
         this.resultCode = resultCode;
         this.resultData = resultData;
      }

      @Override
      public void run() {
         RemoteResultReceiver.this.onResult(this.resultCode, this.resultData);
      }
   }
}
