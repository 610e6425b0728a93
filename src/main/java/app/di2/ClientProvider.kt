package app.di2

object ClientProvider {
    /**
     * Returns a fresh instance on every call. Nothing is cached here.
     */
    fun createClient(): md.a_2 {
        return md.a_2()
    }
}
