/*
 * Stand-in for the addapp pickers' OnItemPickListener (cn.addapp.pickers.listeners): told the
 * index and item the user confirmed in a SinglePicker.
 */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {

	void onItemPicked(int index, T item);
}
