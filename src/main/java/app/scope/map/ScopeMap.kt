/*
 * Maps each key to one scope or to several. A lone scope is stored directly as the value, and a
 * MutableScatterSet replaces it once a second, distinct scope arrives for that key. add and remove
 * work on one key. removeScope walks every occupied slot of the map to take one scope out from
 * under all keys.
 */
package app.scope.map

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.Q_2

class ScopeMap<Key, Scope> {
    /**
     * Values are typed Any? so that a slot can hold either a bare Scope or a MutableScatterSet of
     * them.
     */
    val map: MutableScatterMap<Any?, Any?> = Q_2.d()

    fun add(key: Key, scope: Scope) {
        val map = this.map

        val index = map.e(key)
        // A negative index is read as absent, and its bitwise inverse is the slot later written
        // for the new key.
        val absent = index < 0
        val currentValue = if (absent) null else map.c[index]

        // A present slot holding null is treated like an absent one, so the new scope is stored
        // bare.
        val value = if (currentValue == null) {
            scope
        } else {
            if (currentValue is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val listOfScopes = currentValue as MutableScatterSet<Scope>
                listOfScopes.d(scope)
                listOfScopes
            } else {
                // Identity, not equals, decides whether a bare scope is a repeat; an equal but
                // distinct instance still triggers the set.
                if (currentValue !== scope) {
                    // Create a set on the first Scope different from what we already have
                    val listOfScopes: MutableScatterSet<Scope> = MutableScatterSet()
                    listOfScopes.d(currentValue as Scope)
                    listOfScopes.d(scope)
                    listOfScopes
                } else {
                    // scope already added, reuse it
                    currentValue
                }
            }
        }
        // For a new key, both b and c are written at the inverted slot; an existing key only has
        // its value in c replaced.
        if (absent) {
            map.b[index.inv()] = key
            map.c[index.inv()] = value
        } else {
            map.c[index] = value
        }
    }

    fun remove(key: Key, scope: Scope): Boolean {
        val map = this.map
        // An unknown key, or one whose value is null, returns false without changes.
        val currentValue = map.b(key) ?: return false
        return if (currentValue is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val listOfScopes = currentValue as MutableScatterSet<Scope>
            val removed = listOfScopes.j(scope)
            if (removed && listOfScopes.b()) {
                map.g(key)
            }
            removed
        } else {
            // A bare scope is matched here with ==, while add and removeScope compare by identity.
            if (currentValue == scope) {
                map.g(key)
                true
            } else {
                false
            }
        }
    }

    fun removeScope(scope: Scope) {
        map.apply {
            val m = a
            // Reads a in groups of eight slots; fewer than two entries means nothing to scan.
            val lastIndex = m.size - 2
            if (lastIndex < 0) {
                return
            }
            var i = 0
            while (true) {
                var metaWord = m[i]
                if (metaWord.inv() shl 7 and metaWord and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // For i below lastIndex, (i - lastIndex).inv() is non-negative and ushr 31
                    // gives 0, so hBits is 8. At i == lastIndex it is -1, giving 1, so hBits is 7.
                    val hBits = 8 - (i - lastIndex).inv().ushr(31)
                    for (off in 0 until hBits) {
                        // Only a byte below 0x80 marks a slot to inspect; the word then shifts
                        // right by 8 to reach the next byte.
                        if (metaWord and 0xFFL < 0x80L) {
                            // Slot index is group times eight plus offset; for example, group 2,
                            // offset 3 gives 19.
                            val removeIndex = (i shl 3) + off

                            val currentScope = c[removeIndex]
                            // A set has the scope taken out via j on every visit, and the entry is
                            // dropped when b then holds. A bare value is dropped only if it is
                            // this very instance.
                            val shouldRemove = when (currentScope) {
                                is MutableScatterSet<*> -> {
                                    @Suppress("UNCHECKED_CAST")
                                    val listOfScopes = currentScope as MutableScatterSet<Scope>
                                    listOfScopes.j(scope)
                                    listOfScopes.b()
                                }
                                else -> currentScope === scope
                            }
                            if (shouldRemove) {
                                h(removeIndex)
                            }
                        }
                        metaWord = metaWord shr 8
                    }
                    // a group with fewer than 8 slots is the last one
                    if (hBits != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }
}
