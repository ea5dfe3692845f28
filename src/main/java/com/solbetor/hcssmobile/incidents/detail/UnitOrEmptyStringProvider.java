package com.solbetor.hcssmobile.incidents.detail;

public final class UnitOrEmptyStringProvider implements Xi.a_2 {
    public final int variant;

    public UnitOrEmptyStringProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 returns Ki.H_2.a; every other value calls Oh.l_2.q with "".
        switch (variant) {
            case 0:
                return Ki.H_2.a;
            default:
                return Oh.l_2.q("", T0.B1_2.a);
        }
    }
}
