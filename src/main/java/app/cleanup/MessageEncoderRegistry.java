/*
 * Wires model classes to encoder singletons: configure makes 141 register calls on the given
 * Chainable, each passing a model class and an encoder's INSTANCE. Reading each INSTANCE
 * initializes that encoder class. For the encoders with static blocks, that runs their tagged
 * QuantityBase binds, so calling configure also triggers those binds for any encoder not yet
 * initialized. The registry itself holds no state beyond its shared INSTANCE.
 */
package app.cleanup;

import app.query.Chainable;

public final class MessageEncoderRegistry {
    /**
     * Single shared instance. The class has no other fields, so every caller shares the same
     * stateless configure.
     */
    public static final MessageEncoderRegistry INSTANCE = new MessageEncoderRegistry();

    /**
     * Registers in the listed order. A null chainable throws NullPointerException at the first
     * call, and an encoder whose static initialization fails aborts the remaining registrations
     * with ExceptionInInitializerError.
     */
    public final void configure(Chainable chainable) {
        // Model and encoder names do not line up by letter, so this table decides the pairing. For
        // example, MessageModelT3Alt goes to MessageEncoderM1Alt while MessageModelT3 goes to
        // MessageEncoderO1 further down.
        chainable.register(MessageModelT3Alt.class, MessageEncoderM1Alt.INSTANCE);
        chainable.register(MessageModelV4Alt.class, MessageEncoderS2Alt.INSTANCE);
        chainable.register(MessageModelU3Alt.class, MessageEncoderN1Alt.INSTANCE);
        chainable.register(MessageModelX3Alt.class, MessageEncoderP1Alt.INSTANCE);
        chainable.register(MessageModelV3Alt.class, MessageEncoderO1Alt.INSTANCE);
        chainable.register(MessageModelW3Alt.class, MessageEncoderQ1Alt.INSTANCE);
        // Plain and Alt models mix freely: W2 and V2 take the plain encoders O0 and N0, while
        // their neighbours take Alt encoders.
        chainable.register(MessageModelW2.class, MessageEncoderO0.INSTANCE);
        chainable.register(MessageModelV2.class, MessageEncoderN0.INSTANCE);
        // MessageModelK3Alt gets MessageEncoderF1Alt. Its plain counterpart MessageModelK3 is
        // registered separately further down with MessageEncoderF1, whose four-tag bind runs on
        // that later read.
        chainable.register(MessageModelK3Alt.class, MessageEncoderF1Alt.INSTANCE);
        chainable.register(MessageModelP4Alt.class, MessageEncoderK2Alt.INSTANCE);
        chainable.register(MessageModelU2.class, MessageEncoderM0.INSTANCE);
        chainable.register(MessageModelT2.class, MessageEncoderL0.INSTANCE);
        // This is the first read of MessageEncoderB1.INSTANCE, which runs B1's six binds for tags
        // 1 to 6 unless the class is already initialized. B1 then casts its input to
        // MessageModelG3, matching this key.
        chainable.register(MessageModelG3.class, MessageEncoderB1.INSTANCE);
        chainable.register(MessageModelP4.class, MessageEncoderZ0.INSTANCE);
        chainable.register(MessageModelH3Alt.class, MessageEncoderC1Alt.INSTANCE);
        // An Alt model with a plain encoder: MessageModelE3Alt maps to MessageEncoderY0, while
        // MessageModelE3 maps to MessageEncoderZ1Alt further down.
        chainable.register(MessageModelE3Alt.class, MessageEncoderY0.INSTANCE);
        // MessageEncoderC1 binds only tag 1 when initialized here, and it casts to MessageModelH3,
        // the key used.
        chainable.register(MessageModelH3.class, MessageEncoderC1.INSTANCE);
        chainable.register(MessageModelM4Alt.class, MessageEncoderH2Alt.INSTANCE);
        chainable.register(MessageModelN4Alt.class, MessageEncoderI2Alt.INSTANCE);
        chainable.register(MessageModelL4Alt.class, MessageEncoderG2Alt.INSTANCE);
        // Here the plain models B3, O4 and C3 take Alt encoders, while B4Alt through E4Alt below
        // take plain ones, so check each line rather than infer a pattern.
        chainable.register(MessageModelB3.class, MessageEncoderW1Alt.INSTANCE);
        chainable.register(MessageModelO4.class, MessageEncoderV0Alt.INSTANCE);
        chainable.register(MessageModelC3.class, MessageEncoderX1Alt.INSTANCE);
        chainable.register(MessageModelP3.class, MessageEncoderK1.INSTANCE);
        chainable.register(MessageModelS3.class, MessageEncoderN1.INSTANCE);
        chainable.register(MessageModelR3.class, MessageEncoderM1.INSTANCE);
        chainable.register(MessageModelQ3.class, MessageEncoderL1.INSTANCE);
        chainable.register(MessageModelB4Alt.class, MessageEncoderW1.INSTANCE);
        chainable.register(MessageModelC4Alt.class, MessageEncoderX1.INSTANCE);
        chainable.register(MessageModelE4Alt.class, MessageEncoderZ1.INSTANCE);
        chainable.register(MessageModelD4Alt.class, MessageEncoderY1.INSTANCE);
        chainable.register(MessageModelA3.class, MessageEncoderV1Alt.INSTANCE);
        chainable.register(MessageModelF4Alt.class, MessageEncoderA2Alt.INSTANCE);
        chainable.register(MessageModelG4Alt.class, MessageEncoderB2Alt.INSTANCE);
        chainable.register(MessageModelH4Alt.class, MessageEncoderC2Alt.INSTANCE);
        chainable.register(MessageModelI4Alt.class, MessageEncoderD2Alt.INSTANCE);
        chainable.register(MessageModelK4Alt.class, MessageEncoderE2Alt.INSTANCE);
        chainable.register(MessageModelJ4Alt.class, MessageEncoderF2Alt.INSTANCE);
        chainable.register(MessageModelA4Alt.class, MessageEncoderS1.INSTANCE);
        chainable.register(MessageModelQ3Alt.class, MessageEncoderK1Alt.INSTANCE);
        chainable.register(MessageModelY3.class, MessageEncoderU1.INSTANCE);
        chainable.register(MessageModelX3.class, MessageEncoderT1.INSTANCE);
        chainable.register(MessageModelZ3.class, MessageEncoderV1.INSTANCE);
        chainable.register(MessageModelO4Alt.class, MessageEncoderJ2Alt.INSTANCE);
        chainable.register(MessageModelB4.class, MessageEncoderY2Alt.INSTANCE);
        // This line starts a letter-shifted series: I2 to A0, J2 to B0, and so on up to P2 to H0,
        // spread over this block with other pairings mixed in. Each of the shown encoders A0 to G0
        // binds tags 1 to 3 and casts to the model registered with it.
        chainable.register(MessageModelI2.class, MessageEncoderA0.INSTANCE);
        // G2, F2 and H2 break the series by taking the Alt encoders Y0Alt, X0Alt and Z0Alt.
        chainable.register(MessageModelG2.class, MessageEncoderY0Alt.INSTANCE);
        chainable.register(MessageModelF2.class, MessageEncoderX0Alt.INSTANCE);
        chainable.register(MessageModelH2.class, MessageEncoderZ0Alt.INSTANCE);
        chainable.register(MessageModelK2.class, MessageEncoderC0.INSTANCE);
        chainable.register(MessageModelJ2.class, MessageEncoderB0.INSTANCE);
        chainable.register(MessageModelL2.class, MessageEncoderD0.INSTANCE);
        chainable.register(MessageModelM2.class, MessageEncoderE0.INSTANCE);
        chainable.register(MessageModelN2.class, MessageEncoderF0.INSTANCE);
        chainable.register(MessageModelO2.class, MessageEncoderG0.INSTANCE);
        chainable.register(MessageModelP2.class, MessageEncoderH0.INSTANCE);
        // Single-letter models and their Alt forms start here. MessageModelA, C and E among them
        // override equals and hashCode, but register receives their Class objects, not instances.
        chainable.register(MessageModelM.class, MessageEncoderR0Alt.INSTANCE);
        chainable.register(MessageModelO.class, MessageEncoderT0Alt.INSTANCE);
        chainable.register(MessageModelN.class, MessageEncoderS0Alt.INSTANCE);
        chainable.register(MessageModelO3Alt.class, MessageEncoderI1Alt.INSTANCE);
        chainable.register(MessageModelX2.class, MessageEncoderP0.INSTANCE);
        // MessageModelNAlt maps to MessageEncoderQ while MessageModelN above maps to
        // MessageEncoderS0Alt, so the two forms of one model get different encoders.
        chainable.register(MessageModelNAlt.class, MessageEncoderQ.INSTANCE);
        chainable.register(MessageModelMAlt.class, MessageEncoderS.INSTANCE);
        chainable.register(MessageModelC3Alt.class, MessageEncoderV0.INSTANCE);
        chainable.register(MessageModelPAlt.class, MessageEncoderT.INSTANCE);
        chainable.register(MessageModelOAlt.class, MessageEncoderU.INSTANCE);
        chainable.register(MessageModelVAlt.class, MessageEncoderZ.INSTANCE);
        chainable.register(MessageModelUAlt.class, MessageEncoderA0Alt.INSTANCE);
        chainable.register(MessageModelRAlt.class, MessageEncoderV.INSTANCE);
        chainable.register(MessageModelQAlt.class, MessageEncoderW.INSTANCE);
        // Ten plain single-letter models, A, B and E through L, each take an Alt encoder here; C
        // and D follow near the end.
        chainable.register(MessageModelB.class, MessageEncoderF0Alt.INSTANCE);
        chainable.register(MessageModelA.class, MessageEncoderG0Alt.INSTANCE);
        chainable.register(MessageModelF.class, MessageEncoderJ0Alt.INSTANCE);
        chainable.register(MessageModelE.class, MessageEncoderK0Alt.INSTANCE);
        chainable.register(MessageModelL.class, MessageEncoderP0Alt.INSTANCE);
        chainable.register(MessageModelK.class, MessageEncoderQ0Alt.INSTANCE);
        chainable.register(MessageModelH.class, MessageEncoderL0Alt.INSTANCE);
        chainable.register(MessageModelG.class, MessageEncoderM0Alt.INSTANCE);
        chainable.register(MessageModelJ.class, MessageEncoderN0Alt.INSTANCE);
        chainable.register(MessageModelI.class, MessageEncoderO0Alt.INSTANCE);
        chainable.register(MessageModelJ4.class, MessageEncoderN2Alt.INSTANCE);
        chainable.register(MessageModelC4.class, MessageEncoderQ0.INSTANCE);
        chainable.register(MessageModelG4.class, MessageEncoderU1Alt.INSTANCE);
        chainable.register(MessageModelF4.class, MessageEncoderT1Alt.INSTANCE);
        chainable.register(MessageModelD4.class, MessageEncoderA1Alt.INSTANCE);
        chainable.register(MessageModelI4.class, MessageEncoderM2Alt.INSTANCE);
        chainable.register(MessageModelH4.class, MessageEncoderL2Alt.INSTANCE);
        chainable.register(MessageModelK4.class, MessageEncoderO2Alt.INSTANCE);
        chainable.register(MessageModelE4.class, MessageEncoderG1Alt.INSTANCE);
        // MessageEncoderA2 binds tags 1 and 2, and MessageEncoderB2 binds tags 1 to 3. Each casts
        // to the model registered with it, N4 and M4 respectively.
        chainable.register(MessageModelN4.class, MessageEncoderA2.INSTANCE);
        chainable.register(MessageModelM4.class, MessageEncoderB2.INSTANCE);
        chainable.register(MessageModelL4.class, MessageEncoderZ2Alt.INSTANCE);
        chainable.register(MessageModelQ4Alt.class, MessageEncoderP2Alt.INSTANCE);
        chainable.register(MessageModelN3Alt.class, MessageEncoderH1Alt.INSTANCE);
        chainable.register(MessageModelR3Alt.class, MessageEncoderL1Alt.INSTANCE);
        chainable.register(MessageModelE2.class, MessageEncoderW0Alt.INSTANCE);
        chainable.register(MessageModelI3Alt.class, MessageEncoderD1Alt.INSTANCE);
        chainable.register(MessageModelP3Alt.class, MessageEncoderJ1Alt.INSTANCE);
        chainable.register(MessageModelD3Alt.class, MessageEncoderW0.INSTANCE);
        chainable.register(MessageModelZ2.class, MessageEncoderS0.INSTANCE);
        chainable.register(MessageModelA3Alt.class, MessageEncoderT0.INSTANCE);
        chainable.register(MessageModelY2.class, MessageEncoderR0.INSTANCE);
        chainable.register(MessageModelB3Alt.class, MessageEncoderU0.INSTANCE);
        chainable.register(MessageModelZ3Alt.class, MessageEncoderS1Alt.INSTANCE);
        chainable.register(MessageModelY3Alt.class, MessageEncoderR1Alt.INSTANCE);
        chainable.register(MessageModelLAlt.class, MessageEncoderP.INSTANCE);
        chainable.register(MessageModelY4Alt.class, MessageEncoderV2Alt.INSTANCE);
        chainable.register(MessageModelA4.class, MessageEncoderX2Alt.INSTANCE);
        chainable.register(MessageModelZ4Alt.class, MessageEncoderW2Alt.INSTANCE);
        chainable.register(MessageModelD2.class, MessageEncoderU0Alt.INSTANCE);
        // S2, R2 and Q2 map to K0, J0 and I0, continuing the letter-shifted series that pairs P2
        // with H0 above.
        chainable.register(MessageModelS2.class, MessageEncoderK0.INSTANCE);
        chainable.register(MessageModelR2.class, MessageEncoderJ0.INSTANCE);
        chainable.register(MessageModelQ2.class, MessageEncoderI0.INSTANCE);
        chainable.register(MessageModelD3.class, MessageEncoderY1Alt.INSTANCE);
        // MessageEncoderA1 binds tags 1 and 2 and casts to MessageModelF3, the key used here.
        chainable.register(MessageModelF3.class, MessageEncoderA1.INSTANCE);
        chainable.register(MessageModelE3.class, MessageEncoderZ1Alt.INSTANCE);
        chainable.register(MessageModelTAlt.class, MessageEncoderX.INSTANCE);
        chainable.register(MessageModelSAlt.class, MessageEncoderY.INSTANCE);
        // I3 to L3 map to D1 to G1 in letter order. Of the shown encoders, D1 binds two tags, E1
        // three and F1 four, and each casts to its own key.
        chainable.register(MessageModelI3.class, MessageEncoderD1.INSTANCE);
        chainable.register(MessageModelL3.class, MessageEncoderG1.INSTANCE);
        chainable.register(MessageModelJ3.class, MessageEncoderE1.INSTANCE);
        chainable.register(MessageModelK3.class, MessageEncoderF1.INSTANCE);
        chainable.register(MessageModelXAlt.class, MessageEncoderB0Alt.INSTANCE);
        chainable.register(MessageModelWAlt.class, MessageEncoderC0Alt.INSTANCE);
        chainable.register(MessageModelS4Alt.class, MessageEncoderR2Alt.INSTANCE);
        chainable.register(MessageModelR4Alt.class, MessageEncoderQ2Alt.INSTANCE);
        chainable.register(MessageModelW4Alt.class, MessageEncoderT2Alt.INSTANCE);
        chainable.register(MessageModelX4Alt.class, MessageEncoderU2Alt.INSTANCE);
        // T3 to W3 take O1 to R1 in letter order, independent of their Alt forms registered at the
        // top of the method.
        chainable.register(MessageModelT3.class, MessageEncoderO1.INSTANCE);
        chainable.register(MessageModelW3.class, MessageEncoderR1.INSTANCE);
        chainable.register(MessageModelU3.class, MessageEncoderP1.INSTANCE);
        chainable.register(MessageModelV3.class, MessageEncoderQ1.INSTANCE);
        // MessageModelD and MessageModelC complete the plain single-letter models, again with the
        // Alt encoders H0Alt and I0Alt.
        chainable.register(MessageModelD.class, MessageEncoderH0Alt.INSTANCE);
        chainable.register(MessageModelC.class, MessageEncoderI0Alt.INSTANCE);
        chainable.register(MessageModelJ3Alt.class, MessageEncoderE1Alt.INSTANCE);
        chainable.register(MessageModelF3Alt.class, MessageEncoderB1Alt.INSTANCE);
        chainable.register(MessageModelM3.class, MessageEncoderH1.INSTANCE);
        chainable.register(MessageModelO3.class, MessageEncoderJ1.INSTANCE);
        chainable.register(MessageModelN3.class, MessageEncoderI1.INSTANCE);
        chainable.register(MessageModelZAlt.class, MessageEncoderD0Alt.INSTANCE);
        // Last registration. Once configure returns normally, every encoder referenced above has
        // been initialized, so their static binds have already run.
        chainable.register(MessageModelYAlt.class, MessageEncoderE0Alt.INSTANCE);
    }
}
