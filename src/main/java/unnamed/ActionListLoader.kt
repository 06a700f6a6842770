/*
 * Returns a fixed list of fourteen action type names, ignoring its Unit input, and passes the
 * given dispatcher to the CoroutineUseCase base.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

public class ActionListLoader(private val dispatcher: CoroutineDispatcher) : CoroutineUseCase<Unit, List<String>>(dispatcher) {
    protected override suspend fun run(unit: Unit): List<String> {
        // The entries hold no duplicates and keep this order on every call.
        return listOf<String>(
            "delay",
            "dpStep",
            "toggle",
            "irIssueVii",
            "dpIssue",
            "irIssue",
            "deviceGroupDpIssue",
            "smsSend",
            "mobileVoiceSend",
            "appPushTrigger",
            "ruleDisable",
            "ruleEnable",
            "ruleTrigger",
            "ruleLightTrigger"
        )
    }
}
