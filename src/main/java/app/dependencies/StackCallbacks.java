package app.dependencies;

import app.tabs.TabAction;

import kotlin.jvm.functions.Function2;

import modolabs.kurogo.content.stack.ContentStack;
import modolabs.kurogo.content.stack.StackPipeline;

/** Builds the pipeline over a content stack, rooted at the given tab action if any. */
public class StackCallbacks implements Function2 {
    public final int id;
    public final EntryPointDependenciesImpl this$0;

    public StackCallbacks(EntryPointDependenciesImpl $receiver, int id) {
        this.id = id;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object stack, Object action) {
        return new StackPipeline((ContentStack) stack, (TabAction) action);
    }
}
