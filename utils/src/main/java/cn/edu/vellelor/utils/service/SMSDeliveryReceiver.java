/*
 * Abstract BroadcastReceiver with no members; subclasses must supply onReceive.
 */
package cn.edu.vellelor.utils.service;

import android.content.BroadcastReceiver;

public abstract class SMSDeliveryReceiver extends BroadcastReceiver {

}
