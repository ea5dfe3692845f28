package com.solbetor.hcssmobile.incidents.detail;

public final class UnitOrFalseProvider implements Xi.a_2 {
    public final int variant;

    public UnitOrFalseProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 returns Ki.H_2.a; every other value calls Oh.l_2.q with Boolean.FALSE.
        switch (variant) {
            case 0:
                return Ki.H_2.a;
            default:
                return Oh.l_2.q(Boolean.FALSE, T0.B1_2.a);
        }
    }
}
