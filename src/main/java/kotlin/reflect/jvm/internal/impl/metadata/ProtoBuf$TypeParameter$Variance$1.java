/*
 * Maps an integer read from serialized metadata to the matching type-parameter variance constant,
 * so generic protobuf-lite parsing code can resolve this enum through Internal.EnumLiteMap.
 * findValueByNumber is the interface entry point and delegates to the typed findVarianceByNumber,
 * which delegates to Variance.valueOf, so both give the same answer for a given number. The class
 * keeps no state.
 */
package kotlin.reflect.jvm.internal.impl.metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

import unnamed.Tracer;

final class ProtoBuf$TypeParameter$Variance$1
  implements Internal.EnumLiteMap
{
  /**
   * Interface form of the lookup; it widens the typed result to Internal.EnumLite for generic
   * callers.
   */
  @Override
  public Internal.EnumLite findValueByNumber(int paramInt)
  {
    ProtoBuf.TypeParameter.Variance variance = findVarianceByNumber(paramInt);
    // These Tracer calls run after the lookup and pass only the constant 0, so they cannot change
    // the returned variance.
    Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);
    return variance;
  }

  /**
   * Typed lookup for callers that want a Variance without casting the interface result.
   */
  public ProtoBuf.TypeParameter.Variance findVarianceByNumber(int paramInt)
  {
    Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.traceValue(0);Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.traceValue(0);Tracer.trace();Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);Tracer.trace();Tracer.traceValue(0);
    // The whole number-to-constant mapping lives in Variance.valueOf; an unrecognised number
    // yields whatever that method returns for it.
    return ProtoBuf.TypeParameter.Variance.valueOf(paramInt);
  }
}
