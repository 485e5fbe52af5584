/*
 * Lets callers show and hide a dialog through one shared contract.
 */
package com.dranevex.assistant.myt.base;

public interface DialogController {
    void hideDialog();
    void showDialog();
}
