/*
 * Resumes ChannelSelectionRepositoryImpl.queryChannels. invokeSuspend stores the incoming result
 * in buffer, marks label, and calls queryChannels again with this same object.
 */
package app.chat5;

@Qi.e_2(c = "com.solbetor.hcssmobile.chat.ChannelSelectionRepositoryImpl", f = "ChannelSelectionRepository.kt", l = {78, 150, 86}, m = "queryChannels")
public final class QueryChannelsContinuation extends Qi.c_2 {
    public yk.a_2 lock;
    public Object buffer;
    public int label;
    public ChannelSelectionRepositoryImpl savedRepository;
    public final ChannelSelectionRepositoryImpl repository;

    public QueryChannelsContinuation(ChannelSelectionRepositoryImpl channelSelectionRepository, Qi.c_2 continuation) {
        super(continuation);
        this.repository = channelSelectionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.buffer = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return ChannelSelectionRepositoryImpl.queryChannels(this.repository, this);
    }
}
