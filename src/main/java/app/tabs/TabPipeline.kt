package app.tabs

import modolabs.kurogo.content.stack.ContentStack
import modolabs.kurogo.content.stack.StackNavigation
import modolabs.kurogo.content.stack.StackPipeline

/** The parts of one content pipeline: requests go in through [content], [store] holds the stack. */
class TabPipeline(
    val content: StackPipeline,
    val store: ContentStack,
    val navigation: StackNavigation,
    val action: TabAction? = null,
) {
    val requests: StackPipeline get() = content
    val controller: StackNavigation get() = navigation
}
