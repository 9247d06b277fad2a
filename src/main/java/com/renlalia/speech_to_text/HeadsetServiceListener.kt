/*
 * Keeps plugin.headset in step with the Bluetooth headset profile: it is set when the headset
 * service connects and cleared when it disconnects, and other profiles are ignored.
 */
package com.renlalia.speech_to_text

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile

internal class HeadsetServiceListener(val plugin: SpeechToTextPlugin) : BluetoothProfile.ServiceListener {

 override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
   if (profile == BluetoothProfile.HEADSET) {
     // The cast relies on the HEADSET check above, since that profile's proxy is a
     // BluetoothHeadset.
     plugin.headset = proxy as BluetoothHeadset
     plugin.log("Found a headset: " + plugin.headset)
   }
 }

 override fun onServiceDisconnected(profile: Int) {
   if (profile == BluetoothProfile.HEADSET) {
     plugin.log("Clearing headset: ")
     plugin.headset = null
   }
 }


}
