/*
 * Maps any GroupKey to a new, empty, mutable ArrayList on each call.
 */
package com.solbetor.hcssmobile.forms.detail

import grouping.GroupKey

class EmptyListFunction : Function1<GroupKey, MutableList<Any>> {
    override fun invoke(p1: GroupKey): MutableList<Any> {
        return ArrayList()
    }
}
