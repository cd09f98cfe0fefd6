package app.graphql

import app.search.CustomScalarType

class ActivateProductOfferMutation(
  public val offerId: String,
) : n2.h_2 {
  @Transient
  public val variables: n2.i_2.b_2 = object : n2.i_2.b_2() {
    // LinkedHashMap keeps insertion order. This map and the writer below must carry the same keys.
    public override fun c(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["offerId"] = offerId
    }

    public override fun b(): o2.a_2 = object : o2.a_2 {
      public override fun a(writer: o2.b_2) {
        // offerId is written as a plain string, matching the `String!` declared in the query.
        writer.a("offerId", offerId)
      }
    }
  }

  public override fun name(): n2.j_2 = OPERATION_NAME

  public override fun c(): n2.i_2.b_2 = variables

  public override fun b(`data`: n2.i_2.a_2?): Data? = data as
      Data?

  public override fun a(): o2.c_2<Data> = ActivateProductOfferDataMapper()

  public override fun d(byteString: rq.h_2): n2.l_2<Data> = zp.a_2.E(rq.e_2().apply {
      f0(byteString)}, this , n2.o_2.c_4)

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActivateProductOfferMutation) return false
    if (offerId != other.offerId) return false
    return true
  }

  /**
   * offerId is the only state, so it alone decides equality and the hash.
   */
  public override fun hashCode(): Int {
    var result = offerId.hashCode()
    return result
  }

  public override fun toString(): String = """Mobile_activateProductOfferAuthedMutation(offerId=$offerId)"""

  public data class Data(
    public val activateProductOffer: ActivateProductOffer,
  ) : n2.i_2.a_2 {
    public companion object {
      public val fields: Array<n2.m_2> = arrayOf(n2.m_2(n2.m_2.e_2.OBJECT,
          "activateProductOffer", "activateProductOffer", mapOf("offerId" to mapOf("kind" to
              "Variable", "variableName" to "offerId")), false, emptyList()))
    }
  }

  public data class ActivateProductOffer(
    public val __typename: String,
    public val offerId: String,
  ) {
    public companion object {
      /**
       * The reader indexes this array: 0 is __typename, and 1 is offerId, read as the ID custom
       * scalar.
       */
      public val fields: Array<n2.m_2> = arrayOf(n2.m_2.b_2.i("__typename",
          "__typename", false), n2.m_2.b_2.b(CustomScalarType.ID, "offerId", "offerId", false))
    }
  }

  public class ActivateProductOfferDataMapper : o2.c_2<Data> {
    public override fun a(reader: o2.h_2): Data = reader.run {
      // `!!` throws if the response has no activateProductOffer object.
      val activateProductOffer = g<ActivateProductOffer>(Data.fields[0],
          ActivateProductOfferReader)!!
      Data(activateProductOffer)
    }
  }

  public companion object {
    public val OPERATION_NAME: n2.j_2 = object : n2.j_2() {
      public override fun name(): String = "mobile_activateProductOfferAuthed"
    }

    init {
      // The query takes offerId as `String!`, while the response field is read back as an ID
      // scalar.
      ab.b_2.j0("mutation mobile_activateProductOfferAuthed(\$offerId: String!) {\n  activateProductOffer(offerId: \$offerId) {\n    __typename\n    offerId\n  }\n}")
    }
  }
}
