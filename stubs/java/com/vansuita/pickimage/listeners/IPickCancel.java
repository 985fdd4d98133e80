// Stand-in for com.vansuita.pickimage.listeners.IPickCancel (PickImage library).
package com.vansuita.pickimage.listeners;

public interface IPickCancel {
    void onCancelClick();
}
