/*
 * Stand-in for the addapp pickers' OnSingleWheelListener (cn.addapp.pickers.listeners): told each
 * time the wheel of a SinglePicker stops on another item (before the user confirms).
 */
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {

	void onWheeled(int index, String item);
}
