package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * The base of the coroutine use cases: [execute] runs the one step a use case gives ([run]) on the
 * dispatcher it was made with and hands back its value, or the failure the step threw.
 */
abstract class CoroutineUseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    suspend fun execute(params: P): CoroutineResult<R> {
        return try {
            CoroutineResult(withContext(dispatcher) { run(params) }, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CoroutineResult(null, e)
        }
    }

    protected abstract suspend fun run(params: P): R?
}
