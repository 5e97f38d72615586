package app.dependencies;

import app.tabs.TabAction;

import kotlin.jvm.functions.Function2;

import modolabs.kurogo.content.stack.ContentStack;
import modolabs.kurogo.content.stack.StackPipeline;

/** Builds the pipeline over a content stack, rooted at the given tab action if any. */
public final class StackCallbacks implements Function2 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public StackCallbacks(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke(Object stack, Object action) {
        return new StackPipeline((ContentStack) stack, (TabAction) action);
    }
}
