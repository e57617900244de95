precision mediump float;

uniform sampler2D uSampler;
uniform vec2 uResolution;
uniform float uAAEnabled;

varying vec2 vTextureCoord;

void main() {
  vec4 color = texture2D(uSampler, vTextureCoord);
  if (uAAEnabled > 0.5) {
    vec2 px = 1.0 / uResolution;
    color = (color
      + texture2D(uSampler, vTextureCoord + vec2(px.x, 0.0))
      + texture2D(uSampler, vTextureCoord - vec2(px.x, 0.0))
      + texture2D(uSampler, vTextureCoord + vec2(0.0, px.y))
      + texture2D(uSampler, vTextureCoord - vec2(0.0, px.y))) / 5.0;
  }
  gl_FragColor = color;
}
