package com.solbetor.hcssmobile.incidents.detail

class AddressFieldSemanticsLambda(private val i: Int) : (K1.E_2) -> Unit {
    override fun invoke(p0: K1.E_2) {
        val metaClass = p0
        // For i = 2 this passes the tag "address2_field".
        K1.A_2.j(metaClass, "address" + i + "_field")
    }
}
