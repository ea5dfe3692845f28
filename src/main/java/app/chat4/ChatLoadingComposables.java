package app.chat4;

public final class ChatLoadingComposables {
	/**
	 * Shared single instances; other lambdas read these fields when invoked, e.g. ScaffoldLambda
	 * renders contentLambda.
	 */
	public static final b1.a_2 contentLambda = new b1.a_2(false, 985389285, ContentLambda.INSTANCE);
	public static final b1.a_2 scaffoldLambda = new b1.a_2(false, -321695588, ScaffoldLambda.INSTANCE);
	public static final b1.a_2 indicatorLambda = new b1.a_2(false, -454556924, IndicatorLambda.INSTANCE);
	public static final b1.a_2 placeholderLambda = new b1.a_2(false, 1093626553, PlaceholderLambda.INSTANCE);

	static {
		// The last lambda is created but not kept in a field
		new b1.a_2(false, -349127778, ExtraLambda.INSTANCE);
	}
}
