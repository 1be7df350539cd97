package standin; public class Dummy {}
