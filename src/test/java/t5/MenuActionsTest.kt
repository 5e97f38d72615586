/*
 * Checks that MenuActions routes each menu link to its first, second or third callback by target,
 * and drops links with no URL or an unparsable one.
 */
package t5

import app.api.MenuLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuActionsTest {
    @Test fun targetPicksContentModalSecondaryModalOrPipelineAndBadUrlsOpenNothing() {
        val got = mutableListOf<String>()
        val actions = MenuActions({ got += "modal " + it.kgoUrl.url }, { got += "login " + it.kgoUrl.url }, { got += "pipeline " + it.kgoUrl.url })
        listOf(MenuLink("a", "modal"), MenuLink("b", "login"), MenuLink("c", null), MenuLink(null, "modal"), MenuLink("not a uri", "modal"))
            .forEach(actions::onClickMenuLink)
        // "modal" goes to the first callback, "login" to the second and a null target to the
        // third; the last two links reach none.
        assertEquals(listOf("modal a", "login b", "pipeline c"), got)
    }
}
