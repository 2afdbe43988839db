/*
 * Holds one observable value and groups change listeners under owner keys, each owner getting its
 * own ChangeNotifier. Listeners are added or removed per owner, or one owner's group is dropped at
 * once. notifyListeners sets the value and then, inside STY_MyCoroutineScope().runWithMain, hands
 * the current value to each group.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_extension.logWarnTagged
import com.dalrizo.commonbase.sty_listener.ChangeNotifier

open class STY_Provider<T>(value: T? = null) {
	/**
	 * Stays null until the first addListener call, so the remove and notify methods do nothing
	 * before then.
	 */
	private var _mapChangeNotifier: MutableMap<Any, ChangeNotifier<T>>? = null

	var value: T? = value
		set(value) {
			if (field != value) {
				field = value
			}
		}

	fun addListener(obj: Any, listener: (T?) -> Unit) {
		if (_mapChangeNotifier == null) {
			_mapChangeNotifier = mutableMapOf()
		}
		val map = _mapChangeNotifier ?: return
		if (!map.containsKey(obj)) {
			map[obj] = ChangeNotifier()
		}
		// Repeated calls with the same obj add to the one existing notifier rather than replacing
		// it.
		val changeNotifier = map[obj]
		changeNotifier?.addListener(listener)
	}

	fun removeFromObj(obj: Any) {
		val map = _mapChangeNotifier ?: return
		if (map.containsKey(obj)) {
			val changeNotifier = map[obj]
			changeNotifier?.removeAllListener()
			// After this, a later addListener with the same obj starts a fresh ChangeNotifier.
			map.remove(obj)
		}
	}

	fun removeListener(obj: Any, listener: (T?) -> Unit) {
		val map = _mapChangeNotifier ?: return
		if (map.containsKey(obj)) {
			val changeNotifier = map[obj]
			changeNotifier?.removeListener(listener)
		}
	}

	fun removeAllListener() {
		// Empties every notifier but keeps the owner keys in the map.
		_mapChangeNotifier?.forEach {
			it.value.removeAllListener()
		}
	}

	fun notifyListeners(o: T?) {
		value = o
		notifyListeners()
	}

	fun notifyListeners() {
		STY_MyCoroutineScope().runWithMain {
			// The value is read when this block runs, not when notifyListeners was called; a throw
			// in one owner's group is logged and the remaining groups are still notified.
			_mapChangeNotifier?.forEach {
				try {
					it.value.notifyListeners(value as T)
				} catch (e: Throwable) {
					e.toString().logWarnTagged("BaseDataModel notifyListeners")
				}
			}
		}
	}

	/**
	 * Copies only the current value; no listeners are carried over.
	 */
	fun newOther(): STY_Provider<T> {
		return STY_Provider(value)
	}

}
